/*
 * Decides when a CSJ splash screen may finish, and loads and shows the splash ad into a container
 * supplied by the request. splashState turns true only when three things hold at once: the host
 * activity's window is showing (windowState, driven by SplashObserver), dataReady is set, and the
 * ad phase has ended (adState). load() sets dataReady and binds the lifecycle observer. It then
 * either ends the ad phase at once or requests an ad sized to the screen. Ad load, show, click and
 * close events are reported through AdConfig.brige().
 */
package com.brivaza.adbase.splash

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.MediationConstant
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo
import com.brivaza.adbase.AdConfig
import com.brivaza.adbase.AdUtils
import com.brivaza.adbase.base.AdDisplay
import com.brivaza.adbase.base.AdRanderStatus
import com.brivaza.adbase.base.AdType
import com.brivaza.vms.LoadingVm

import app.io.Logger
import util.ScreenUtils

import java.lang.ref.WeakReference

class CSJSplashVm : LoadingVm() {
    /**
     * Holds the activity weakly so the observer does not keep it alive. It reacts only to
     * callbacks for that same activity: resume posts true to windowState and stop posts false.
     * Destroy clears the reference so later callbacks no longer match.
     */
    class SplashObserver(activity: Activity, private val splashVm: CSJSplashVm) :
        Application.ActivityLifecycleCallbacks {
        private val ref = WeakReference(activity)
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
            splashVm.logger.log("onActivityResumed, activity=$activity, ref=${ref.get()}")
            if (ref.get() == activity) {
                splashVm.logger.log { "onActivityResumed, change window status true" }
                splashVm.windowState.postValue(true)
            }
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
            splashVm.logger.log("onActivityStopped, activity=$activity, ref=${ref.get()}")
            if (ref.get() == activity) {
                splashVm.logger.log { "onActivityResumed, change window status false" }
                splashVm.windowState.postValue(false)
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (ref.get() == activity) {
                ref.clear()
            }
        }

    }

    private val logger by lazy { Logger.create("CSJSplashVm", false) }
    private val windowState = MutableLiveData(false)
    val splashState = MediatorLiveData<Boolean>()
    private val adState = MediatorLiveData<Boolean>()
    private var appLifecycleCallback: SplashObserver? = null
    private var currentApp: Application? = null

    /**
     * Each source recomputes from its own new value plus the current values of the other inputs.
     * Example: the window resumes first and posts false because adState is unset; when adState
     * later becomes true, windowState is already true, so true is posted. dataReady is not
     * observed, so changing it alone triggers nothing.
     */
    init {
        splashState.addSource(windowState) {
            logger.log("windowState changed, adState = $it  dataReady = $dataReady   windowState.value = $it")
            // 开屏页面完成展示需要 窗口展开、数据加载完成、广告播放完成三个状态同时满足
            splashState.postValue(it && dataReady && adState.value == true)
        }

        splashState.addSource(adState) {
            logger.log("adState = $it  dataReady = $dataReady   windowState.value = ${windowState.value}")
            // 开屏页面完成展示需要 窗口展开、数据加载完成、广告播放完成三个状态同时满足
            splashState.postValue(it && dataReady && windowState.value == true)
        }
    }

    /**
     * Public flag with no observer; load() sets it before any path can post to adState, so it is
     * already true when adState recomputes.
     */
    var dataReady = false

    @Deprecated("该方法已废弃, 且已不生效")
    fun windowReady(initVideoAd: Boolean) {
    }

    /**
     * Marks the ad phase finished. It is called on close, load failure, render failure, or when
     * splash ads are not allowed.
     */
    private fun adEnd(
        activity: Activity? = null,
        splashAd: CSJSplashAd? = null,
        container: ViewGroup? = null
    ) {
        adState.postValue(true)
    }

    /**
     * If splash ads are disallowed, adEnd() runs straight away, so the splash finishes as soon as
     * the window is visible.
     */
    fun load(
        activity: FragmentActivity, req: SplashReq
    ) {
        dataReady = true
        bindLifecycle(activity)

        if (!AdConfig.brige().canShowAd(AdType.SPLASH)) {
            logger.log { "当前无法加载开屏广告" }
            adEnd()
            return
        }

        loadAd(activity, req)
    }

    /**
     * Close first ends the ad phase and then reports. Show and click only report, and they skip a
     * null ad.
     */
    private fun bindAdListener(ad: CSJSplashAd, activity: FragmentActivity, req: SplashReq) {
        ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdClick(splashAd: CSJSplashAd?) {
                splashAd?.apply(::reportClick)
            }

            override fun onSplashAdClose(splashAd: CSJSplashAd?, closeType: Int) {
                logger.log { "onSplashAdClose" }
                adEnd(activity, splashAd, req.container)
                splashAd?.apply(::reportClose)
            }

            override fun onSplashAdShow(splashAd: CSJSplashAd?) {
                splashAd?.apply(::reportShow)
            }
        })
    }

    @Deprecated("过期， 更换成新的版本")
    private fun initSplashMinWindowData(
        activity: Activity, ad: CSJSplashAd, container: ViewGroup
    ) {
    }

    /**
     * Seeds windowState from the current state, because the observer only sees later callbacks.
     * RESUMED gives true and below CREATED gives false. CREATED and STARTED keep the previous
     * value. setValue is used here, so this must run on the main thread.
     */
    private fun bindLifecycle(activity: FragmentActivity) {
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            windowState.value = true
        } else if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            windowState.value = false
        }

        // Any previous observer is unregistered before the new one is added, so repeated load()
        // calls do not stack callbacks. API 29+ registers on the activity; older versions register
        // on the Application, which is remembered for onCleared.
        val appLifecycleCallback = SplashObserver(activity, this)
        if (Build.VERSION.SDK_INT >= 29) {
            this.appLifecycleCallback?.apply {
                activity.unregisterActivityLifecycleCallbacks(this)
            }
            activity.registerActivityLifecycleCallbacks(appLifecycleCallback)
        } else {
            currentApp = activity.application
            this.appLifecycleCallback?.apply {
                activity.application.unregisterActivityLifecycleCallbacks(this)
            }
            activity.application.registerActivityLifecycleCallbacks(appLifecycleCallback)
        }

        this.appLifecycleCallback = appLifecycleCallback
    }

    private fun loadAd(
        activity: FragmentActivity, req: SplashReq
    ) {
        // Built only when endId is present. It pairs the Pangle ADN with endId, the request's
        // appId (falling back to the bridge appId) and endAppKey.
        val mediationSplashInfo = req.endId?.let {
            val brigeAppId = AdConfig.brige().appId()
            object : MediationSplashRequestInfo(
                MediationConstant.ADN_PANGLE,
                it,
                req.appId ?: brigeAppId,
                req.endAppKey
            ) {}
        }

        val adNativeLoader =
            TTAdSdk.getAdManager().createAdNative(activity)

        val screenWidth = ScreenUtils.getWidth(activity)
        //获取屏幕的真实高度。

        val wm = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        var screenHeight: Int = wm?.run {
            // API 30+: window bounds height minus the bottom system-bar inset (the variable named
            // top holds that inset). For example, 2400 with a 48 px bar gives 2352. Older
            // versions: the expression reduces to the metrics height, so a real height of 2400
            // with metrics of 2280 gives 2280. A null WindowManager yields 0.
            if (Build.VERSION.SDK_INT >= 30) {
                val metrics = currentWindowMetrics
                val cutout = metrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                val top = 0 + cutout.bottom
                val bottom = metrics.bounds.height() - top
                bottom
            } else {
                val display = defaultDisplay
                val dm = Point()
                display.getRealSize(dm)
                val heightPixels: Int = dm.y

                val dm_ = DisplayMetrics()
                display.getMetrics(dm_)

                heightPixels - (heightPixels - dm_.heightPixels)
            }
        } ?: 0

        // The requested image size is the full screen width by the height computed above.
        val adSlot =
            AdSlot.Builder().setCodeId(req.id).setImageAcceptedSize(screenWidth, screenHeight)

        // The ad plays muted, with a volume of 0.7 configured.
        val mediationAdSlot =
            MediationAdSlot.Builder().setMuted(true).setVolume(0.7f)
        if (mediationSplashInfo != null) {
            mediationAdSlot.setMediationSplashRequestInfo(mediationSplashInfo)
        }

        // The trailing 3500 is passed to the SDK as the load timeout.
        adNativeLoader.loadSplashAd(adSlot.setMediationAdSlot(mediationAdSlot.build()).build(),
            object : TTAdNative.CSJSplashAdListener {
                override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
                    ad?.apply(::reportLoad)
                }

                // The listener is bound before showSplashView so that show, click and close
                // callbacks are captured. The container is cleared and made visible before the ad
                // view is added.
                override fun onSplashRenderSuccess(ad: CSJSplashAd) {
                    logger.log("onSplashRenderSuccess=>$ad")
                    bindAdListener(ad, activity, req)
                    req.container.removeAllViews()
                    req.container.visibility = View.VISIBLE
                    ad.showSplashView(req.container)
                    initSplashMinWindowData(activity, ad, req.container)
                    AdDisplay.logEcpmInfo(ad.mediationManager)
                }

                // Failure ends the ad phase so the splash is not blocked waiting for an ad.
                override fun onSplashLoadFail(error: CSJAdError?) {
                    val errorCode = error?.code
                    val msg = error?.msg
                    logger.log("onSplashAdLoadFail=>$errorCode , msg=$msg")
                    adEnd()
                }

                // A render failure also ends the ad phase, for the same reason.
                override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                    logger.log("onSplashRenderFail=>$error")
                    adEnd()
                }
            }, 3500)
    }

    /**
     * Reads prime_rit from the media extras (empty if absent), parses the shown eCPM to a float (0
     * if missing or not numeric), and uses the shown slot id (empty if null). These go to the
     * bridge with the SPLASH type and the ADN type derived from the slot id.
     */
    private fun report(
        ad: CSJSplashAd, status: AdRanderStatus
    ) {
        val prime_rit = ad.mediaExtraInfo["prime_rit"] as String? ?: ""
        val ecpm = ad.mediationManager.showEcpm.ecpm
        val ecpmValue = ecpm?.toFloatOrNull() ?: 0F
        val slotId = ad.mediationManager.showEcpm.slotId ?: ""
        logger.d { "onSkippedVideo" }
        AdConfig.brige().report(
            status,
            null,
            prime_rit,
            slotId,
            AdType.SPLASH,
            AdUtils.getAdnType(slotId),
            ecpmValue,
            0,
            false
        )
    }

    private fun reportClick(ad: CSJSplashAd) = report(ad, AdRanderStatus.CLICK)
    private fun reportClose(ad: CSJSplashAd) = report(ad, AdRanderStatus.CLOSE)
    /**
     * Same fields as report(), but it tolerates a null mediation manager. It sends the string
     * "null" as the slot when none exists, while passing the nullable slot id to getAdnType.
     */
    private fun reportLoad(ad: CSJSplashAd) {
        val prime_rit = ad.mediaExtraInfo["prime_rit"] as String? ?: ""
        val ecpm = ad.mediationManager?.showEcpm?.ecpm
        val ecpmValue = ecpm?.toFloatOrNull() ?: 0F
        val slotId = ad.mediationManager?.showEcpm?.slotId
        logger.d { "onSkippedVideo" }
        AdConfig.brige().report(
            AdRanderStatus.LOAD,
            null,
            prime_rit,
            slotId ?: "null",
            AdType.SPLASH,
            AdUtils.getAdnType(slotId),
            ecpmValue,
            0,
            false
        )
    }

    private fun reportShow(ad: CSJSplashAd) {
        logger.loge { "开屏广告开始展示" }
        report(ad, AdRanderStatus.SHOW)
    }


    /**
     * Removes the Application-level observer from the pre-29 path; currentApp stays null on API
     * 29+, so the call is skipped there.
     */
    override fun onCleared() {
        currentApp?.unregisterActivityLifecycleCallbacks(appLifecycleCallback)
        super.onCleared()
    }
}
