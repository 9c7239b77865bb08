/*
 * Supplies ad wrappers of type W, serving a cached valid wrapper first and otherwise starting a
 * single forced request whose result fills a new wrapper asynchronously. Each request is first
 * gated by canShow, and a refused request returns a wrapper marked LIMIT without loading. Cached
 * wrappers come only from preLoad, which tops up a FIFO list when it falls below minCacheSize.
 */
package com.brivaza.adbase.base

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.brivaza.adbase.AdConfig
import app.io.Logger
import java.util.LinkedList

abstract class CacheLoader<R : BaseAdReq, A, W : AdWrapper<A>>(
    private val context: Context,
    private val autoPreLoad: Boolean = false,
    private val maxCacheSize: Int,
    private val minCacheSize: Int = 1,
) : AdLoader<R, W>() {

    private val logger by lazy(LazyThreadSafetyMode.NONE) { Logger.create("CacheLoader", false) }

    private val adCache = LinkedList<W>()

    /**
     * 具体加载逻辑，由子类实现
     */
    abstract fun loadAd(
        activity: FragmentActivity,
        req: R,
        count: Int,
        forceLoad: Boolean = false,
        callback: (data: List<A>?, err: AdErr?) -> Unit,
    )

    abstract fun render(ad: A, wrapper: W)

    /** 先取缓存，没有则直接请求；开启autoPreLoad时顺带预加载 */
    final override fun load(
        activity: FragmentActivity,
        req: R,
    ): W {
        if (!canShow(req)) {
            // The caller still gets a wrapper to observe, so a blocked type reaches the display as
            // a LIMIT status rather than null.
            return createWrapper(req).apply {
                limitReq()
            }
        }
        val cache = peekWrapper()
        if (cache != null) {
            logger.log("缓存获取成功, type=${req.type}")
        }
        val wrapper = cache ?: let {
            val newWrapper = createWrapper(req)
            // Returns before the callback runs; the caller observes the wrapper, which later
            // receives the first ad through render, or an error that clears it.
            loadAd(activity, req, 1, true) { data, err ->
                if (data.isNullOrEmpty() || err != null) {
                    val throwable = err ?: AdErr("加载失败", "加载失败")
                    newWrapper.error(throwable)
                } else {
                    val ad = data[0]
                    render(ad, newWrapper)
                }
            }
            return@let newWrapper
        }

        if (autoPreLoad) {
            preLoad(activity, req)
        }
        return wrapper
    }

    open fun canShow(req: BaseAdReq): Boolean {
        return AdConfig.brige().canShowAd(req.type)
    }

    /**
     * 预加载：缓存数量不足minCacheSize时，按maxCacheSize补足请求数量
     */
    fun preLoad(activity: FragmentActivity, req: R) {
        if (!canShow(req)) {
            return
        }
        if (adCache.size >= minCacheSize) {
            return
        }
        // 最大的预请求数量
        val preHopeSize = maxCacheSize - adCache.size
        if (preHopeSize < 0) {
            return
        }
        loadAd(activity, req, preHopeSize) { data, err ->
            logger.log("预加载：${data?.size}, type=${req.type}")
            data?.forEach {
                val wrapper = createWrapper(req)
                render(it, wrapper)
                adCache.add(wrapper)
            }
        }
    }

    /**
     * 取缓存，跳过并回收已失效的广告
     */
    private fun peekWrapper(): W? {
        // Invalid wrappers are cleared and dropped, so one call can remove several entries before
        // returning a valid one.
        while (!adCache.isEmpty()) {
            val wrapper = adCache.pollFirst() ?: break
            if (wrapper.isValid()) {
                return wrapper
            } else {
                wrapper.clear()
            }
        }
        return null
    }

    /** 手动回收所有缓存的广告 */
    override fun clear() {
        adCache.iterator().forEach {
            it.clear()
        }
        adCache.clear()
    }

    fun hasCache() = adCache.isNotEmpty()
}
