/*
 * Base activity whose onCreate runs setup in a fixed order. First the secure flag, then the
 * restore redirect to Splash, the status bar effect and the optional custom content view.
 * Back-button wiring comes next, and initView and initData run last. Loading indicators go through
 * a LoadingHelper. The companion flags are shared by every instance in the process.
 */
package com.brivaza.base.ui.base

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.brivaza.base.R
import com.brivaza.base.ui.LoadingHelper
import com.brivaza.base.ui.StatusBarDealer
import com.brivaza.base.ui.StatusBarType
import com.brivaza.base.ui.UILoadingable

abstract class BaseActivity : AppCompatActivity(), StatusBarDealer, UILoadingable {
    private val TAG = javaClass.simpleName

    private var loadingHelper: LoadingHelper = LoadingHelper()

    companion object {
        // Handlers called by the shared listener classes (app.click, app.listener3, lambdas).
        @JvmStatic
        fun dispatchTopBackClick(activity: BaseActivity, view: View) {
            activity.onTopBackClick()
        }

        // Set after the first restore redirect, so activities restored later in the same process
        // do not start Splash again.
        var handleSaveInstance = false
        // Read only in onCreate, so turning it on does not affect activities that already exist.
        var FLAG_SECURE: Boolean = false
    }

    private fun initTheme() {
        val stype = getStatusBarType()
        // NONE skips the status bar effect entirely.
        if (stype != StatusBarType.NONE) {
            stype.effect(this)
        }
    }

    override fun dismissLoading() {
        loadingHelper.dismissLoading()
    }

    override fun getStatusBarType(): StatusBarType = StatusBarType.DEFAULT

    abstract fun initView(savedInstanceState: Bundle?)
    open fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (FLAG_SECURE) {//不能截屏
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // A non-null bundle means the activity is being recreated from saved state. Splash is
        // excluded so that it does not redirect to itself.
        if (savedInstanceState != null && handleSaveInstance.not() && this !is Splash) {//重新唤起处理
            Splash.start(this, true, false)
            handleSaveInstance = true
        }
        initTheme()
        // When this returns null, no content view is set here.
        getCustomContentView()?.apply {
            setContentView(this)
        }
        // Runs after the content is set so that R.id.back can be found. If the layout has no such
        // view, nothing is wired.
        findViewById<View>(R.id.back)?.setOnClickListener {
            onTopBackClick()
        }
        // initView always runs before initData.
        initView(savedInstanceState)
        initData()
    }

    open fun onTopBackClick() {
        // The default back behaviour closes the activity; override it to change that.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * 恢复状态时系统可能抛出异常，这里捕获以避免崩溃
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        try {
            super.onRestoreInstanceState(savedInstanceState)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun showLoading(timeout: Long?, cancelable: Boolean) {
        loadingHelper.showLoading(this, timeout, cancelable)
    }

    open fun getCustomContentView(): View? {
        return null
    }
}
