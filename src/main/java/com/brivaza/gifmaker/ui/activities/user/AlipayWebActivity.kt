/*
 * Runs an Alipay payment page in a WebView and reports the outcome to the rest of the app as a
 * broadcast. startAlipay starts the activity with the page URL in an extra. initView checks that
 * URL, sets up the WebView, and loads the page with extra headers. Every navigation is first
 * offered to PayTask.resolveUrl: a resolved URL is paid on a background thread through
 * PayRunnable, and a tips dialog is shown a second later. Any other URL is loaded in the page.
 * Every outcome goes through paySuccess or payFial, which broadcast the result and close the
 * activity.
 */
package com.brivaza.gifmaker.ui.activities.user

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.brivaza.gifmaker.R
import com.brivaza.gifmaker.base.BaseActivity
import com.brivaza.gifmaker.base.BaseApplication

import com.evrato.idphoto.utils.showToast

import h0.PayRunnable
import h0.PayTask

import hc.AppInfoUtils

import kotlinx.android.synthetic.main.activity_alipay_web.*

import u0.PayResult

class AlipayWebActivity : BaseActivity() {
    /**
     * Assigned only after the extra is found to be non-null. The dialog's reload callback reads
     * it, and that dialog is scheduled only from navigations that happen after initView.
     */
    private lateinit var payUrl: String
    override fun getRootView(): Int {
        return R.layout.activity_alipay_web
    }

    override fun isNeedTitle(): Boolean {
        return true
    }

    override fun isNeedDarkState(): Boolean {
        return true
    }

    /**
     * initView returns right after this call, so the WebView is never set up or loaded when the
     * URL is missing.
     */
    private fun errorUrl() {
        payFial("参数错误")
        finish()
    }


    override fun initView() {
        changeStatubarColor(Color.WHITE)

        val url = intent.getStringExtra(KEY_URL)
        if (url == null) {
            errorUrl()
            return
        }

        payUrl = url


        initWebView()

        loadJaUrl(payUrl)
    }

    override fun initData(savedInstanceState: Bundle?) {


    }

    private fun initWebView() {


        val webSettings = web_view.settings
        webSettings.javaScriptEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.setAllowFileAccess(false)
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.domStorageEnabled = true
        webSettings.allowContentAccess = true

        // 双击缩放
        webSettings.setSupportZoom(true)
        // 允许缩放
        webSettings.builtInZoomControls = true
        // 隐藏缩放控件
        webSettings.displayZoomControls = false

        // 禁止混合内容
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW;

        // onJsAlert confirms every alert without showing it, so page scripts waiting on an alert
        // carry on. Returning true stops the WebView from drawing its own alert.
        web_view.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                pb_web_loading.progress = newProgress
            }

            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                result?.confirm()
                return true
            }
        }

        web_view.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                pb_web_loading.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                pb_web_loading.visibility = View.VISIBLE
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {


                // Links whose scheme does not begin with "http", such as app schemes, are consumed
                // here and never loaded.
                if (!url.startsWith("http") && !url.startsWith("https")) {// 非http链接直接拦截
                    return true
                }

                val task = PayTask(this@AlipayWebActivity)
                // Code "9000" leads to success, and the four listed codes lead to a failure with
                // their message. Any other code only shows a toast and leaves the activity open. A
                // non-empty result URL is loaded through view.post.
                val callback: (PayResult) -> Unit = { result ->
                    val resultUrl = result.url
                    if (!TextUtils.isEmpty(resultUrl)) {
                        view.post { view.loadUrl(resultUrl) }
                    }

                    when (result.resultCode) {
                        "5000" -> payFial("重复请求")
                        "6001" -> payFial("已取消")
                        "4000" -> payFial("支付失败")
                        "9000" -> paySuccess()
                        "6002" -> payFial("网络连接错误")
                        else -> view.post { this@AlipayWebActivity.showToast("处理中...") }
                    }
                }

                // The block's value records whether resolveUrl produced a payment URL, which
                // decides the branch below.
                val res = synchronized(task) {
                    val url = task.resolveUrl(url)
                    if (!TextUtils.isEmpty(url)) {
                        val runnable = PayRunnable(task, url, true, callback)
                        val thread = Thread(runnable)
                        thread.start()
                    }

                    return@synchronized !TextUtils.isEmpty(url)
                }
                // shouldOverrideUrlLoading returns true on both paths, so an ordinary link must be
                // loaded here by hand or the page would stop.
                if (!res) {


                    view.loadUrl(url)
                } else {
                    view.postDelayed({ showEnsureDialog() }, 1000)
                }

                return true
            }
        }

    }

    /**
     * Used for the first load and for the dialog's reload, so both requests carry the same
     * channel, version and package headers.
     */
    private fun loadJaUrl(payUrl: String) {
        val headMap = mapOf(
            "channelName" to AppInfoUtils.getChannel(this),
            "versionCode" to AppInfoUtils.getVersionCode(this).toString(),
            "packageName" to packageName
        )

        web_view.loadUrl(payUrl, headMap)

    }

    companion object {

        /**
         * The intent starts from the application context, not an activity, so it needs
         * FLAG_ACTIVITY_NEW_TASK.
         */
        fun startAlipay(url: String) {

            val intent = Intent(BaseApplication.b, AlipayWebActivity::class.java)

            intent.putExtra(KEY_URL, url)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            BaseApplication.b.startActivity(intent)
        }

        const val KEY_URL = "KEY_URL"
    }


    /**
     * Back first steps through the page history. The activity only closes once there is no earlier
     * page.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && web_view.canGoBack()) {
            web_view.goBack()
            // 返回true 直接返回
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Any exception while destroying the WebView is only printed.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            web_view.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun paySuccess() {
        sendMessage(true, "支付成功")
        finish()
    }

    fun payFial(error: String) {
        sendMessage(false, error)
        finish()
    }


    /**
     * @param result 是否支付成功
     * @param msg 支付信息
     */

    private fun sendMessage(result: Boolean, msg: String) {
        // The receiver must match this action and both extra keys. setPackage keeps the broadcast
        // inside this app.
        val intent =
            Intent("com.brivaza.gifmaker.payreceiver")
        intent.setPackage(packageName)
        intent.putExtra("PayVm_PAY_STATE", result)
        intent.putExtra("PAY_STATE_MSG_KEY", msg)
        sendBroadcast(intent)
    }

    fun showEnsureDialog() {
        // The dialog fires one second after a hand-off and may arrive after the state is saved.
        // Showing a DialogFragment at that point would throw, so the call returns instead.
        if (supportFragmentManager.isStateSaved) return
        val dialog = TipsDialog()
        dialog.loadJaUrl = {
            loadJaUrl(payUrl)
        }
        dialog.payFial = {
            payFial("放弃支付")
        }
        dialog.paySuccess = {
            paySuccess()
        }
        dialog.show(supportFragmentManager, "tips")
    }

}
