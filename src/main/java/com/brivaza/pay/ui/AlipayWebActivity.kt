/*
 * Runs an Alipay web payment inside the WebView `vb.d` and reports the outcome through
 * `PayVm.payResult` before closing. `startAlipay` passes the payment Uri as an extra, and
 * `initView` reads it back into `payUrl`. If the extra is missing, `errorUrl` ends the screen.
 * Otherwise `initView` sets up the WebView clients and then loads the page with app headers. Each
 * http(s) navigation goes to the Alipay SDK's `PayTask`, whose result code is mapped to
 * `paySuccess` or `payFial`. When the SDK takes over a URL, `vm.showDialog` triggers a delayed
 * dialog that lets the user confirm, retry or give up.
 */
package com.brivaza.pay.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.brivaza.base.ui.StatusBarType
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.getChannel
import com.brivaza.base.utils.getVersion
import com.brivaza.base.utils.openActivity
import com.brivaza.base.utils.showToast
import com.brivaza.pay.databinding.ActivityAlipayWebBinding
import com.brivaza.pay.viewmodels.PayVm
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AlipayWebActivity : VBActivity<ActivityAlipayWebBinding>() {

    companion object {
        /**
         * Intent extra key for the payment Uri, which is stored as a Parcelable and read back with
         * the same key in `initView`.
         */
        const val KEY_URL = "KEY_URL"

        fun startAlipay(context: Context, url: Uri) {
            context.openActivity(AlipayWebActivity::class.java) {
                putExtra(KEY_URL, url)
            }
        }

    }

    val vm by viewModels<AlipayWebVM>()
    /**
     * Set only in `initView` after the extra is checked, then reused by the dialog's retry button;
     * reading it before that would throw.
     */
    private lateinit var payUrl: Uri

    /**
     * Used when the launching Intent carries no Uri; it reports a parameter-error failure so the
     * caller still gets a result.
     */
    private fun errorUrl() {
        payFial("参数错误")
        finish()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // JavaScript and DOM storage are on for the payment page; LOAD_NO_CACHE makes every load,
        // including retries, fetch fresh content.
        val webSettings = vb.d.settings
        webSettings.javaScriptEnabled = true // 支持js
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.allowFileAccess = false // 禁止访问文件
        webSettings.setSupportZoom(true) // 支持缩放
        webSettings.builtInZoomControls = true // 设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.javaScriptCanOpenWindowsAutomatically = true // 支持通过JS打开新窗口
        webSettings.domStorageEnabled = true // 当应用程序（存在弹窗）使用本地存储，则当打开弹窗时，加载出来的页面中的JavaScript 才会正常工作
        webSettings.allowContentAccess = true // 启用或禁止WebView访问内容数据
        webSettings.setSupportZoom(true) // 设置此属性，可任意比例缩放
        webSettings.builtInZoomControls = true // 缩放
        webSettings.displayZoomControls = false

        // Blocks http subresources on https pages.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW;
        /**
         * web数据回调
         */
        vb.d.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Mirrors the load progress, from 0 to 100, into `vb.b`.
                vb.b.progress = newProgress
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                // Titles starting with "http" are skipped so a bare URL does not replace the text
                // in `vb.c`; a null title passes this check and is set.
                if (title != null && title.startsWith("http")) {
                    return
                }
                vb.c.text = title
            }

            override fun onJsAlert(
                webView: WebView,
                url: String,
                message: String,
                result: JsResult
            ): Boolean {
                // Confirms at once and returns true, so no native alert appears and the page's JS
                // alert() returns as if OK had been pressed.
                result.confirm()
                return true
            }
        }
        vb.d.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView, url: String) {
                vb.b.visibility = View.GONE // 页面加载完全之后隐藏
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                vb.b.visibility = View.VISIBLE // 当页面开始加载的时候显示
            }

            // Always returns true, so the WebView never navigates by itself. Only http(s) URLs are
            // loaded here, and URLs with any other scheme are dropped.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.startsWith("http") || url.startsWith("https")) {
                    // A new `PayTask` is created for each navigation; `payInterceptorWithUrl`
                    // returns whether the SDK handles the URL itself.
                    val mPayTask = PayTask(this@AlipayWebActivity)
                    val isIntercepted = mPayTask.payInterceptorWithUrl(url, true) { result ->
                        // 支付结束后跳转到返回地址
                        val returnUrl = result.returnUrl
                        if (!TextUtils.isEmpty(returnUrl)) {
                            // `view.post` queues the load on the view's message queue, because
                            // this callback comes from the SDK rather than from the WebView.
                            view.post { view.loadUrl(returnUrl) }
                        }
                        // Codes 4000, 5000, 6001 and 6002 each pass their own text to `payFial`,
                        // and 9000 goes to `paySuccess`. Any other code only shows a toast and
                        // keeps the screen open.
                        when (result.resultCode) {
                            "4000" -> payFial("支付失败")
                            "5000" -> payFial("重复请求")
                            "6001" -> payFial("已取消")
                            "6002" -> payFial("网络连接错误")
                            "9000" -> paySuccess()
                            else -> this@AlipayWebActivity.showToast("处理中...")
                        }
                    }
                    if (isIntercepted) {
                        // `postValue` lets the flag be set from any thread; the observer in
                        // `initView` acts on it.
                        vm.showDialog.postValue(true)
                    } else {
                        view.loadUrl(url)
                    }
                    return true
                }
                return true
            }

        }
    }

    /**
     * These headers go only with this top-level request, and they are sent again on the retry in
     * `showEnsureDialog`.
     */
    private fun loadJaUrl(url: Uri) {
        val extraHeaders = mapOf(
            "channelName" to getChannel(this),
            "versionCode" to getVersion(this).toString(),
            "packageName" to packageName
        )
        vb.d.loadUrl(url.toString(), extraHeaders)
    }

    override fun getStatusBarType(): StatusBarType {
        return StatusBarType.TRANS_NO_PADDING
    }

    override fun initView(savedInstanceState: Bundle?) {

        // API 33 and later have the type-safe `getParcelableExtra`; older versions use the generic
        // overload.
        val mUrl = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(KEY_URL, Uri::class.java)
        } else {
            intent.getParcelableExtra<Uri>(KEY_URL)
        }
        if (mUrl == null) {
            errorUrl()
            return
        }
        payUrl = mUrl

        // Only true values act. Each one starts a coroutine in `lifecycleScope`, so the 1-second
        // delay is cancelled if the activity is destroyed first.
        vm.showDialog.observe(this) {
            if (it) {
                lifecycleScope.launch {
                    // 延迟一秒后弹出确认框
                    delay(1000)
                    showEnsureDialog()
                }
            }
        }

        // Clients are set before the first load so that progress, titles and interception apply
        // from the very first navigation.
        initWebView()
        loadJaUrl(payUrl)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Errors from `destroy` are only printed, so teardown continues.
        try {
            vb.d.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first steps through the WebView history and falls through to the default
            // handling only when no history is left.
            if (vb.d.canGoBack()) {
                vb.d.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    internal fun paySuccess() {
        // A status of 1 marks success here and 0 marks failure in `payFial`; both then close the
        // activity.
        PayVm.payResult(1, "支付成功")
        finish()
    }

    internal fun payFial(des: String) {
        PayVm.payResult(0, des)
        finish()
    }

    internal fun showEnsureDialog() {
        val dia = AlertDialog.Builder(this)
            .setTitle("提示:")
            .setMessage("如果支付遇到问题,可前往个人中心填写意见反馈.")
            .setPositiveButton(
                "支付完成"
            ) { dialog, _ ->
                dialog.dismiss()
                // Reports success on the user's word alone; no payment result is checked on this
                // path.
                paySuccess()
            }.setNegativeButton(
                "重新支付"
            ) { dialog, _ ->
                dialog.dismiss()
                // 点击重新加载的时候重新加载
                loadJaUrl(payUrl)
            }.setNeutralButton("放弃支付") { dialog, _ ->
                dialog.dismiss()
                payFial("放弃支付")
            }
            .create()
        dia.show()

    }
}
