/*
 * Runs the app's launch screen: once the user has accepted the guide agreement, afterAgree runs a
 * chain of steps. The chain initializes SDKs, checks connectivity, syncs network time, loads audit
 * state and common config, auto-logs-in, and finally asks splashVm to load a splash ad into the
 * container. Each failed step stops the chain and shows a non-cancelable dialog whose retry
 * re-enters afterAgree and whose cancel finishes the activity. When splashVm.splashState emits
 * true, goHome opens HomeActivity if needed and closes this screen.
 */
package com.brivaza.gifmaker.ui.activities

import com.brivaza.base.bean.isSuccess
import app.gifmaker.presenter.UserInfoHolder
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.brivaza.adbase.splash.CSJSplashVm
import com.brivaza.base.ui.base.DialogOption
import com.brivaza.base.ui.base.Splash
import com.brivaza.base.ui.dialogs.ConfirmDialog
import com.brivaza.base.utils.openActivity
import com.brivaza.base.utils.toJsonString
import com.brivaza.base.utils.Time
import com.brivaza.gifmaker.R
import com.brivaza.gifmaker.ad.AuditManager
import com.brivaza.gifmaker.ad.gm.utils.GromoreConst
import com.brivaza.gifmaker.base.BaseActivity
import com.brivaza.gifmaker.base.BaseApplication
import com.brivaza.gifmaker.bean.ServerConfigBean
import com.brivaza.gifmaker.bean.UserInfoResp
import com.brivaza.gifmaker.dialogs.GuideDialog
import com.brivaza.gifmaker.net.NetRepo
import com.brivaza.gifmaker.utils.HttpConstants
import app.support.GsonUtils2
import kotlinx.coroutines.launch
import app.listeners.SplashNegativeListener
import app.listeners.SplashPositiveListener
import app.io.Logger
import settings.SystemSettings
import app.media.NetworkState
import app.media.Prefs

class SplashActivity : BaseActivity(), Splash {
    companion object {
        const val KEY_START_MAIN = "key_start_main"

        @JvmStatic
        fun retryConfirmFetch(activity: SplashActivity, di: DialogInterface, i: Int) {
            di.dismiss()
            activity.afterAgree()
        }

        @JvmStatic
        fun retryConfirmCancel(activity: SplashActivity, di: DialogInterface, i: Int) {
            di.dismiss()
            activity.finish()
        }

        @JvmStatic
        fun netDialogRetry(activity: SplashActivity, di: DialogInterface, i: Int) {
            di.dismiss()
            activity.afterAgree()
        }

        @JvmStatic
        fun netDialogCancel(activity: SplashActivity, di: DialogInterface, i: Int) {
            di.dismiss()
            activity.finish()
        }
    }

    private val log: Logger by lazy {
        Logger.create("SplashActivity", false)
    }

    /**
     * Activity-scoped; its splashState LiveData is observed in initData and drives the jump to
     * HomeActivity.
     */
    private val splashVm: CSJSplashVm by viewModels()

    /**
     * Assigned in initView; afterAgree dereferences it with !!, so initView must have run before
     * the coroutine reaches the splash-ad load.
     */
    private var mFrameActivitySplashContainer: FrameLayout? = null

    override fun isNeedImmersive(): Boolean = false

    override fun isNeedDarkState(): Boolean = true

    override fun isNeedHideStatubar(): Boolean = false

    override fun isNeedTitle(): Boolean = false


    /**
     * Skips the request when the holder reports no login. On server success it stores the fresh
     * user info. On failure it loads the locally saved user info and saves it back, so the holder
     * keeps the previous session.
     */
    private suspend fun autoLogin() {
        if (UserInfoHolder.getInstance().isLogin.not()) {
            log.debugIf { "无需自动登录" }
            return
        }
        NetRepo.autoLogin().let {
            if (it.isSuccess) {
                val data = it.data() as UserInfoResp
                val userInfo = data.toUserInfo()
                UserInfoHolder.getInstance().saveUserInfo(userInfo)
                log.info("自动登录成功:${userInfo.toJsonString()}")
            } else {
                val userInfo = UserInfoHolder.getInstance().loadUserInfo()
                UserInfoHolder.getInstance().saveUserInfo(userInfo)
                log.info("自动登录失败, ${it.msg}, ${it.deverMsg}")
            }
        }
    }

    /**
     * HomeActivity is opened only when needOpenMain() is true. CLEAR_TOP reuses an existing Home
     * instance and removes activities above it. The splash finishes in both cases.
     */
    private fun goHome() {
        if (needOpenMain()) {
            openActivity(HomeActivity::class.java) {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        }
        finish()
    }

    /**
     * Empty on purpose: back presses are swallowed, so leaving the launch screen goes through the
     * dialogs' cancel buttons.
     */
    override fun onBackPressed() {

    }

    override fun initData(bundle: Bundle?) {
        window.statusBarColor = Color.TRANSPARENT
        // 已有任务栈被带到前台时直接关闭本页
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
        readAgreement()
        // Only a true value navigates; a false emission leaves the screen as it is.
        splashVm.splashState.observe(this) {
            if (it) {
                goHome()
            }
        }
    }

    /**
     * Returns false without touching Prefs when the request fails. On success it writes three
     * entries, two of them serialized to JSON.
     */
    private suspend fun loadCommonConfig(): Boolean {
        val confResp = NetRepo.loadCommonConfig()
        if (confResp.isSuccess.not()) {
            log.errorIf { "load common config 失败" }
            return false
        }
        val serverConfig = confResp.data() as ServerConfigBean
        Prefs.putString("tyepface_site", GsonUtils2.toJson(serverConfig.typeface_site))
        Prefs.putString("company_email", serverConfig.company_email)
        Prefs.putString("Splash_ad_strategy", GsonUtils2.toJson(serverConfig.splashAdStrategy))
        log.debug("load common config 成功, ${serverConfig.company_email}")
        return true
    }

    private fun readAgreement() {
        // The "read_protocol" flag persists acceptance, so later launches go straight to
        // afterAgree without showing GuideDialog.
        if (Prefs.getBoolean2("read_protocol", false)) {
            afterAgree()
            return
        }
        GuideDialog().apply {
            setOnConfirmListener(object : GuideDialog.OnConfirmListener {
                override fun confirm() {
                    // The flag is saved before the chain starts, so a retry or relaunch after a
                    // later failure does not show the guide again.
                    Prefs.putBoolean("read_protocol", true)
                    afterAgree()
                }

                override fun quit() {
                    finish()
                }
            })
        }.safeShow(supportFragmentManager, "guide_dialog")
    }

    /**
     * Shown when common config fails. It is built the same way as showNetDialog, but the listeners
     * get code 1 instead of 0.
     */
    private fun retryConfirm() {
        val dialog = AlertDialog.Builder(this)
            .setTitle("数据异常")
            .setMessage("数据获取异常将影响您的使用，请重新获取配置后再试！")
            .setNegativeButton("取消", SplashNegativeListener(this, 1))
            .setPositiveButton("获取", SplashPositiveListener(this, 1))
            .setCancelable(false)
            .create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun showNetDialog() {
        val dialog = AlertDialog.Builder(this)
            .setTitle("网络异常")
            .setMessage("网络连接异常将影响您的使用，请检查网络后再次重试！")
            .setNegativeButton("取消", SplashNegativeListener(this, 0))
            .setPositiveButton("重试", SplashPositiveListener(this, 0))
            .setCancelable(false)
            .create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Used when the device reports a connection but Time.sync() fails. The settings button opens
     * system settings, and retry restarts afterAgree.
     */
    private fun showNetOnlineDialog() {
        val dialog = ConfirmDialog().apply {
            title = "网络不可用"
            message = "当前网络已连接，但是无法访问网络。 请检查网络是否正常 或 在联网控制里检查是否允许本APP联网。"
            middleButton("取消", true, null, true) {
                finish()
            }
            leftButton("设置", true, null, false) {
                SystemSettings.openSettings(this@SplashActivity)
            }
            rightButton("重试", true, null, true) {
                afterAgree()
            }
            option = DialogOption {
                cancleable = false
                outAutoCancel = false
            }
        }
        dialog.safeShow(supportFragmentManager, "net_online_dialog")
    }

    /**
     * The order matters: no-network (type 0) is checked first, then time sync, then config. Each
     * of these exits early with its own dialog. initSdks() runs on every call, including every
     * retry.
     */
    fun afterAgree() {
        BaseApplication.instance.initSdks()
        if (NetworkState.getNetworkType(this@SplashActivity) == 0) {
            showNetDialog()
            return
        }
        lifecycleScope.launch {
            val netTimeSuccess: Boolean = Time.sync()
            if (netTimeSuccess.not()) {
                showNetOnlineDialog()
                return@launch
            }
            AuditManager.load()
            val isSuccess = loadCommonConfig()
            // A config failure is tolerated only when LOCAL_SERVER is true; then the chain
            // continues to auto-login anyway.
            if (isSuccess.not() && HttpConstants.LOCAL_SERVER.not()) {
                retryConfirm()
                return@launch
            }
            autoLogin()
            // Runs only after login has finished, because the coroutine suspends in autoLogin
            // first. The splash request is built around the container found in initView.
            splashVm.load(this@SplashActivity, GromoreConst.splashReq(mFrameActivitySplashContainer!!))
        }
    }

    override fun getRootView(): Int = R.layout.activity_splash

    override fun initView() {
        mFrameActivitySplashContainer = findViewById<View>(R.id.frame_activity_splash_container) as FrameLayout
    }
}
