/*
 * Runs the app's home screen: a ViewPager of four fragment pages kept in step with a TabLayout
 * whose tabs come from HomeTabBean. initView must run before initData, because it creates the
 * views and the ChaPingVM that initData uses through `!!`. initData starts the cache-clearing
 * service and fires three independent requests in lifecycleScope (update check, app config, share
 * address) that write their results to Prefs. It then tries an interstitial ad, and the ad's
 * outcome leads to a once-per-day sign-in dialog. Back presses, the teen-mode night check and the
 * exit-confirmation result are also handled here.
 */
package com.brivaza.gifmaker.ui.activities

import androidx.activity.result.ActivityResult
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.device.AppUtils
import app.editor.Flag
import app.editor.ShareAddressConfig
import com.google.gson.reflect.TypeToken
import app.io.Logger
import app.media.Prefs
import app.gifmaker.presenter.SigninManager
import com.google.android.material.tabs.TabLayout
import com.brivaza.adbase.base.AdType
import com.brivaza.adbase.chaping.ChaPingDisplay
import com.brivaza.adbase.chaping.ChaPingVM
import com.brivaza.base.bean.NetResp
import com.brivaza.base.bean.Rest
import com.brivaza.base.bean.isSuccess
import com.brivaza.base.utils.GsonUtils
import com.brivaza.base.utils.Time
import com.brivaza.gifmaker.R
import com.brivaza.gifmaker.ad.AdInfo
import com.brivaza.gifmaker.base.BaseActivity
import com.brivaza.gifmaker.base.BaseApplication
import com.brivaza.gifmaker.bean.ConfigBean
import com.brivaza.gifmaker.bean.HomeTabBean
import com.brivaza.gifmaker.bean.UpdateBean
import com.brivaza.gifmaker.dialogs.SigninDialog
import com.brivaza.gifmaker.dialogs.UpdateDialog
import com.brivaza.gifmaker.net.NetApi
import com.brivaza.gifmaker.net.NetRepo
import com.brivaza.gifmaker.services.CacheClearService
import com.brivaza.gifmaker.ui.adapters.HomeAdapter
import com.brivaza.gifmaker.ui.fragments.CompressFragment
import com.brivaza.gifmaker.ui.fragments.HomeFragment
import com.brivaza.gifmaker.ui.fragments.MineFragment
import com.brivaza.gifmaker.ui.fragments.PromotionFragment
import com.brivaza.gifmaker.utils.LifecycleUtils
import com.brivaza.gifmaker.utils.TeenUtils
import com.brivaza.vms.LoadState
import java.util.Date
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import retrofit2.HttpException

class HomeActivity : BaseActivity() {
    /**
     * Set in initView and dereferenced with `!!` everywhere else, so it must not be touched before
     * initView runs.
     */
    private var mVpActivityHome: ViewPager? = null
    private var mTabActivityHome: TabLayout? = null
    /**
     * Scoped to this activity by ViewModelProvider; its loadStateLD tells initData when the ad
     * attempt has finished.
     */
    private var chaPingVM: ChaPingVM? = null
    override fun isNeedImmersive(): Boolean {
        return false
    }

    override fun isNeedDarkState(): Boolean {
        return true
    }

    /**
     * Created on first use; shareConfig checks its enabled flag before building debug text.
     */
    val log: Logger by lazy {
        Logger.create(TAG, false)
    }

    override fun initData(bundle: Bundle?) {
        // From API 26 on, background services can't be started with startService, so the
        // foreground variant is used; Android then expects the service to call startForeground
        // soon after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(Intent(this, CacheClearService::class.java))
        } else {
            startService(Intent(this, CacheClearService::class.java))
        }
        Prefs.putLong("enter_time", System.currentTimeMillis())
        // The three requests run as separate coroutines and don't wait for each other, so their
        // Prefs writes can land in any order.
        checkUpdate()
        configInfo()
        shareConfig()
        // Registered before loadAd starts, so the ad's final state reaches it; SUCCESS and FAIL
        // both end the attempt and lead to the sign-in check.
        chaPingVM!!.loadStateLD.observe(this) { state ->
            if (state === LoadState.SUCCESS || state === LoadState.FAIL) {
                showSigninDialog()
            }
        }
        loadAd()
    }

    /**
     * Example: local 10, server versionCode 12, sincevsCode 11 gives a forced dialog; with
     * sincevsCode 9 the dialog is optional; with versionCode 10 nothing shows. A failed request is
     * silently ignored.
     */
    private fun checkUpdate() {
        lifecycleScope.launch {
            val update: Rest<UpdateBean.DataBean> = NetRepo.getUpdateInfo()
            if (update.isSuccess) {
                val dataBean = update.data()
                val sincevsCode = dataBean.sincevsCode
                val versionCode = dataBean.versionCode
                // The update dialog shows only when the server's versionCode is greater than
                // sVersionCode. Below sincevsCode the update is forced and its callback does
                // nothing.
                if (BaseApplication.sVersionCode < versionCode) {
                    val updateDialog = UpdateDialog()
                    updateDialog.mDataBean = dataBean
                    if (BaseApplication.sVersionCode < sincevsCode) {
                        updateDialog.needForceUpdate = true
                        updateDialog.onUpdateCallback = { }
                    }
                    updateDialog.show(supportFragmentManager, "update_dialog")
                }
            }
        }
    }

    private fun configInfo() {
        lifecycleScope.launch {
            val rest: Rest<ConfigBean.DataBean> = NetRepo.getConfigInfo()
            // On failure the earlier Prefs values stay as they were.
            if (!rest.isSuccess) {
                log.write("NetRepo configInfo->$rest")
                return@launch
            }
            val value: ConfigBean.DataBean = rest.data()
            val searchEngine = value.searchEngine
            if (!TextUtils.isEmpty(searchEngine)) {
                Prefs.putString("search_engine", searchEngine)
                // The anonymous TypeToken subclass keeps the List<Flag> element type, which
                // erasure would otherwise lose, so Gson can build Flag objects.
                val type = object : TypeToken<List<Flag>>() {}.type
                val flags: List<Flag>? = GsonUtils.fromJson(searchEngine!!, type)
                // A null or empty result only logs; the raw search_engine string was already
                // stored above and stays stored.
                if (flags?.isNotEmpty() == true) {
                    val flag = flags[0];
                    // The first entry in the server's list becomes the default engine.
                    Prefs.putString("default_engine", flag.name)
                } else {
                    log.e("NetRepo searchEngine list is null")
                }
            }
            // Written on every successful response, even when searchEngine is empty.
            Prefs.putString("user_group_info", value.user_group)
        }
    }

    /**
     * Works in three stages: fetch the shareAddress config as a Map, decode its "val" entry into
     * ShareAddressConfig, then store the address. Each failure is carried forward as a Rest.fail.
     */
    private fun shareConfig() {
        lifecycleScope.launch {
            val rest: Rest<Map<String, Any>> = try {
                val await: NetResp<*> = NetRepo.service()
                    .getConfigAsync(key = "shareAddress").await()
                // A server-side failure keeps the server's msg and code. The only success case is
                // Map data; because of erasure only Map<*, *> can be checked, so the cast to
                // Map<String, Any> is unchecked.
                if (!await.success) {
                    Rest.fail(msg = await.msg, code = await.code, deverMsg = await.toString())
                } else if (await.data is Map<*, *>) {
                    Rest.success(await.data as Map<String, Any>)
                } else {
                    Rest.fail(
                        msg = "请求失败",
                        deverMsg = "类型不匹配, 需要的类型${Map::class}, 返回的类型 ${await.data} "
                    )
                }
            } catch (e: CancellationException) {
                // This catch sits before the general Exception one, which would otherwise take it
                // as a subclass; cancellation ends up as a failed Rest, not a rethrow.
                e.printStackTrace()
                Rest.fail(e, "已取消", e.message)
            } catch (e: Exception) {
                e.printStackTrace()
                // Retrofit's HttpException carries the HTTP status code, which is kept. Other
                // errors, such as I/O, get the network-check message.
                if (e is HttpException) {
                    Rest.fail(e, e.code(), "数据异常")
                } else {
                    Rest.fail(e, "请求失败，请查看网络是否正常。", e.message ?: "")
                }
            }
            val json: Rest<ShareAddressConfig> = if (!rest.isSuccess) {
                rest.error?.printStackTrace()
                // The first-stage failure is wrapped as it is, so the log below shows the original
                // cause.
                Rest.fail(rest)
            } else {
                try {
                    // The template turns the value into text; a missing "val" key yields the text
                    // null.
                    val str = "${rest.value!!["val"]}"
                    val type = object : TypeToken<ShareAddressConfig>() {}.type
                    val config: ShareAddressConfig? = GsonUtils.fromJson(str, type)
                    // A null parse result fails with the raw value as the exception message;
                    // exceptions thrown while parsing are caught below.
                    if (config == null) {
                        val s: String = "${rest.value!!["val"]}"
                        Rest.fail(Exception(s), "数据异常")
                    } else {
                        Rest.success(config)
                    }
                } catch (e: Exception) {
                    Rest.fail(e, "服务器数据异常，请稍后再试", rest.toString())
                }
            }
            if (json.isSuccess) {
                if (log.enabled) {
                    log.d("NetRepo shareAddress config success")
                }
                // Only this success path writes share_address; a failure leaves any earlier
                // address in place.
                Prefs.putString("share_address", json.data().address)
            } else {
                log.write("NetRepo shareAddress config fail =$json")
            }
        }
    }

    override fun initView() {
        mVpActivityHome = findViewById<View>(R.id.vp_activity_home) as ViewPager;
        mTabActivityHome = findViewById<View>(R.id.tab_activity_home) as TabLayout;
        chaPingVM = ViewModelProvider(this).get(ChaPingVM::class.java);
        // The pager is built before the tabs exist; its listener only looks tabs up later, when
        // the page changes.
        initVp()
        initTab()
    }

    /**
     * Page order is 0 Home, 1 Compress, 2 Promotion, 3 Mine. onPageSelected uses
     * getTabAt(position)!!, so HomeTabBean must provide a tab for each of these positions.
     */
    private fun initVp() {
        val fragList: MutableList<Fragment> = ArrayList<Fragment>()
        fragList.add(HomeFragment())
        fragList.add(CompressFragment())
        fragList.add(PromotionFragment())
        fragList.add(MineFragment())
        val adapter = HomeAdapter(supportFragmentManager, fragList)
        mVpActivityHome!!.adapter = adapter
        mVpActivityHome!!.currentItem = 0
        // A limit of 4 keeps all pages alive, so switching tabs never recreates a fragment.
        mVpActivityHome!!.offscreenPageLimit = adapter.count
        mVpActivityHome!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) : Unit {
            }

            override fun onPageSelected(position: Int) : Unit {
                Log.d(
                    "HomeActivity",
                    "onPageSelected() called with: position = [$position]"
                )
                // Selecting the tab fires onTabSelected, which sets the pager to the page it
                // already shows. ViewPager ignores a same-item set, so the two listeners don't
                // loop.
                val tab = mTabActivityHome!!.getTabAt(position)!!
                tab.select()
            }

            override fun onPageScrollStateChanged(state: Int) : Unit {
            }
        })
    }

    /**
     * Adds one tab per HomeTabBean value in declaration order, each with a custom view for its
     * label and icon.
     */
    private fun initTab() {
        val inflater = LayoutInflater.from(mActivity)
        for (bean in HomeTabBean.values()) {
            val tab = mTabActivityHome!!.newTab()
            // attachToRoot is false because the TabLayout attaches the view itself through
            // tab.customView.
            val root: View = inflater.inflate(R.layout.custom_tab_home, mTabActivityHome, false)
            val ivIcon = root.findViewById<View>(R.id.iv_tab_home_icon) as ImageView
            val tvLabel = root.findViewById<View>(R.id.tv_tab_home_label) as TextView
            tvLabel.text = bean.label
            ivIcon.setBackgroundResource(bean.drawableId)
            tab.customView = root
            mTabActivityHome!!.addTab(tab)
        }
        mTabActivityHome!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) : Unit {
                Log.d(
                    "HomeActivity",
                    "onTabSelected() called with: tab = [$tab]"
                )
                // No smooth scroll, so a tap jumps straight to the page.
                mVpActivityHome!!.setCurrentItem(tab.position, false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) : Unit {
            }

            override fun onTabReselected(tab: TabLayout.Tab) : Unit {
            }
        })
    }

    /**
     * super.onBackPressed is not called. Any page but the first goes back to page 0; on page 0 the
     * detainment screen opens, and the activity closes only if that screen returns RESULT_OK.
     */
    override fun onBackPressed() {
        if (mVpActivityHome!!.currentItem != 0) {
            mVpActivityHome!!.setCurrentItem(0, false)
            return
        }
        val intent = Intent(this, DetainmentActivity::class.java)
        launcher.launch(intent)
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so coming back to the app re-evaluates the night window.
        checkTeenager()
    }

    private fun checkTeenager() {
        // The dialog shows only when teen mode is on and the time is inside the night window;
        // otherwise any open teen dialog is dismissed.
        if (TeenUtils.getTeenModel() && TeenUtils.isBetweenTenPM2SixAM()) {
            TeenUtils.showTeenModelDialog(this)
        } else {
            TeenUtils.cancelDialog()
        }
    }

    // 挽留页返回 RESULT_OK 时退出
    private val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { handleLauncherResult(it) }

    private fun handleLauncherResult(it: ActivityResult) {
        // Any other result, including a cancel, keeps the home screen open.
        if (it.resultCode == RESULT_OK) {
            finish()
        }
    }

    override fun getRootView(): Int {
        return R.layout.activity_home
    }

    fun showPromotion() {
        // Index 2 is PromotionFragment; this uses the default smooth scroll, and onPageSelected
        // then selects the matching tab.
        mVpActivityHome!!.setCurrentItem(2)
    }

    private fun loadAd() {
        // When the ad is allowed, the sign-in check is left to the loadStateLD observer; otherwise
        // it runs right away.
        if (AdInfo.canShowAd(AdType.INTERSTITIAL)) {
            chaPingVM!!.load(this, "YOUR_AD_PLACEMENT_ID").display(this, ChaPingDisplay(this))
        } else {
            showSigninDialog()
        }
    }

    private fun showSigninDialog() {
        // Waits until the activity is resumed, then posts to the pager's queue so the dialog opens
        // after pending layout work.
        LifecycleUtils.runWhenResumed(lifecycle) {
            mVpActivityHome!!.post {
                // 每天首次进入, 显示签到界面
                val manager: SigninManager = SigninManager.getInstance()!!
                // VIP users, or anyone with remaining time above zero, never get the dialog.
                val showVip: Boolean = AppUtils.isVip() || manager.remainingTime() > 0
                var isShow = false
                if (!showVip) {
                    // The stored time and now are compared as formatted strings. Example: a time
                    // stored earlier today formats the same, so nothing shows; if the format
                    // covers the date, the default 0 gives a 1970 date, so the dialog shows. This
                    // method only reads the key and never updates it.
                    val showTime: Long = Prefs.getLong2("signin_show_time", 0L)
                    val now: Long = Time.currentTime()
                    val fmt: String = manager.dateFormat.format(Date(showTime))
                    val curFmt: String = manager.dateFormat.format(Date(now))
                    isShow = fmt != curFmt
                }
                if (isShow) {
                    SigninDialog().show(supportFragmentManager, "dialog_signin")
                }
            }
        }
    }

    companion object {
        // Handlers called by the shared runnable/listener classes (app.dispatch, app.listener).
        @JvmStatic
        fun handleLauncherResult(activity: HomeActivity, result: ActivityResult) {
            // Forwards to the private instance method, so code outside the class can pass on a
            // launcher result.
            activity.handleLauncherResult(result)
        }

        @JvmStatic
        fun postSigninDialog(activity: HomeActivity) {
            // postSigninDialog and showSigninDialogIfNeeded run the same check; neither shows the
            // dialog unconditionally.
            activity.showSigninDialog()
        }

        @JvmStatic
        fun showSigninDialogIfNeeded(activity: HomeActivity) {
            activity.showSigninDialog()
        }

        /**
         * Used only by the lazy logger; the page and tab logs use their own literal tag.
         */
        private const val TAG = "HomeActivity"
    }
}
