/*
 * Wraps one loaded ad of type A in a status machine and a LiveData that republishes the wrapper
 * itself on each status change. A loader fills it through setData and ready, or marks it with
 * limitReq or error. display binds an AdDisplay to a lifecycle owner and hands it the wrapper on
 * every post until the status reaches CLEAR. The status getter turns VALID into EXPIRED once the
 * load timestamp is more than ten minutes old.
 */
package com.brivaza.adbase.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.io.Logger
import app.observers.AdClearListener
import app.observers.AdWrapperSet
import java.util.concurrent.TimeUnit

/**
 * 泛型：广告实际数据
 * 这层的意图是为每个广告数据，做一层封装，实现自己的状态管理等方法
 */
abstract class AdWrapper<A> {

    private val logger by lazy(LazyThreadSafetyMode.NONE) { Logger.create("AdWrapper", false) }

    // ################ 数据层 ################

    /**
     * 最原始的加载数据的来源，具体加载逻辑写在AdLoader子类
     */
    var ad: A? = null

    // 广告加载的时间戳，通过它来判断是否过期
    var time: Long = System.currentTimeMillis()
        /**
         * Only setData moves the timestamp, so expiry counts from the last data set, not from
         * construction.
         */
        private set

    // ################ 状态层 ################

    // 当前数据状态
    private var mStatus: AdStatus = AdStatus.LOADING

    private var error: AdErr? = null

    /**
     * The posted value is always this, so observers read the status current when the main thread
     * dispatches, not the status at the moment of posting.
     */
    private val dataLd = MutableLiveData<AdWrapper<A>>()

    val liveData: LiveData<AdWrapper<A>>
        get() = dataLd

    fun getData(): A {
        if (!isValid()) throw IllegalStateException("ad is not valid. please call isValid first")
        return ad!!
    }

    fun getDataOrNull(): A? = ad

    var clearListener: AdClearListener<AdWrapper<*>>? = null

    init {
        // Posts once at construction so the observer added by display receives the wrapper even
        // before any later status change.
        onDataChanged()
    }

    /** 最终展示 */
    fun <T : AdWrapper<A>> display(owner: LifecycleOwner, display: AdDisplay<T>): T {
        dataLd.observe(owner) {
            // A successful consume moves the status to DISPLAYING, after which isValid returns
            // false and getData throws.
            tryConsume(this as T, display)

            if (mStatus == AdStatus.CLEAR) {
                this.dataLd.removeObservers(owner)
                display.clear(this)
            }
        }
        return this as T
    }

    /** 标记成可展示状态 */
    fun ready(): AdWrapper<A> {
        if (mStatus == AdStatus.LOADING && ad != null) {
            mStatus = AdStatus.VALID
        }
        // Status is read through the getter, so data older than ten minutes becomes EXPIRED here
        // and nothing is posted.
        if (isValid()) {
            onDataChanged()
        }
        return this
    }

    /** 标记成准备去请求但被限制请求了 */
    fun limitReq() {
        if (mStatus == AdStatus.LOADING) {
            mStatus = AdStatus.LIMIT
        }
        onDataChanged()
    }

    fun reset(){
        clear()
        mStatus = AdStatus.LOADING
        onDataChanged()
    }

    fun setDataAndReady(t: A): AdWrapper<A> {
        setData(t)
        ready()
        return this
    }

    fun setData(t: A): AdWrapper<A> {
        error = null
        ad = t
        time = System.currentTimeMillis()
        return this
    }

    open fun onDataChanged() {
        dataLd.postValue(this)
    }

    open fun clear() {
        ad?.let { onClear(it) }
        clearListener?.let {
            (it as AdWrapperSet).adWrappers.remove(this)
        }
        ad = null
        mStatus = AdStatus.CLEAR
        onDataChanged()
    }

    abstract fun onClear(ad: A)

    /**
     * Example: an ad set at time t stays VALID until the clock passes t plus 600000 ms; the first
     * read after that stores EXPIRED, and later reads return it from the first check.
     */
    open val status: AdStatus get() {
        if (mStatus != AdStatus.VALID) {
            return mStatus
        }
        if (isExpired()) {
            mStatus = AdStatus.EXPIRED
            return mStatus
        }
        if (ad == null) {
            mStatus = AdStatus.ERROR
            return mStatus
        }
        return mStatus
    }

    open fun isExpired(): Boolean {
        return System.currentTimeMillis() - time > TimeUnit.MINUTES.toMillis(EFFECTIVE_MINUTE)
    }

    fun isValid(): Boolean {
        return status == AdStatus.VALID
    }

    override fun toString(): String {
        return "status:$mStatus"
    }

    fun error(msg: String? = null, detail: String? = null) {
        error(
            AdErr(
                info = msg ?: "加载失败",
                message = detail ?: "加载失败"
            )
        )
    }

    fun error(err: AdErr) {
        if (mStatus.complete && mStatus != AdStatus.VALID) {
            // 已结束的状态再次报错，只生成状态描述，不做处理
            toString()
        }
        // ERROR is overwritten at once by clear, which ends in CLEAR; the stored err survives, so
        // hasError stays true until setData resets it.
        mStatus = AdStatus.ERROR
        error = err
        clear()
    }

    fun error(): AdErr? = error

    fun hasError() = error != null

    companion object {

        private const val EFFECTIVE_MINUTE = 10L

        private fun <T : AdWrapper<*>> tryConsume(wrapper: T, display: AdDisplay<T>) {
            if (display.canDisplay(wrapper)) {
                display.valid(wrapper)
                wrapper.mStatus = AdStatus.DISPLAYING
            } else {
                display.notValid(wrapper)
            }
        }
    }
}
