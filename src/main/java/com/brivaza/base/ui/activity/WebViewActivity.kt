/*
 * Hosts a WebView for a URL taken from one of three launch forms: a URL_ACTION intent with a url
 * extra (built by open), an inner_web deep link with a url query parameter (built by buildUrl), or
 * any other intent with a url extra. Only the last form closes the screen when the URL is missing.
 * loadUri reads android_asset file URIs off the main thread and loads them as HTML, and sends
 * every other URI to loadUrl. The web client keeps http and https pages inside the WebView and
 * passes other schemes to ACTION_VIEW. The chrome client drives the progress bar c and the title
 * d.
 */
package com.brivaza.base.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.brivaza.base.databinding.BaseActivityWebViewBinding
import com.brivaza.base.ui.StatusBarType
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.FileUtils
import com.brivaza.base.utils.isNotEmpty
import com.brivaza.base.utils.log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WebViewActivity : VBActivity<BaseActivityWebViewBinding>() {
    private val webClient = object : WebViewClient() {

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            vb.c.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // INVISIBLE rather than GONE keeps the bar's layout space, so the page does not shift.
            vb.c.visibility = View.INVISIBLE
        }

        override fun shouldOverrideUrlLoading(wb: WebView, url: String): Boolean {
            // The prefix also matches https. Returning false lets the WebView load the page
            // itself.
            if (url.startsWith("http")) {
                return false
            }
            return try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }

    private var chromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            vb.c?.progress = newProgress
            log("progress=$newProgress")
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            if (title?.startsWith("http") != false) {
                return
            }
            vb.d.text = title
        }
    }

    override fun getStatusBarType(): StatusBarType {
        return StatusBarType.TRANS_NO_PADDING
    }

    override fun initView(savedInstanceState: Bundle?) {
        vb.e.webChromeClient = chromeClient
        //启用js支持，
        val settings = vb.e.settings
        settings.javaScriptEnabled = true
        //不使用缓存，只从网络获取数据。
        settings.cacheMode = WebSettings.LOAD_NO_CACHE;
        settings.javaScriptCanOpenWindowsAutomatically = false//防止页面弹窗
        settings.domStorageEnabled = true //dom存储开启
        settings.allowContentAccess = true//content 可访问
        settings.defaultTextEncodingName = "utf-8"//设置编码
        vb.e.webViewClient = webClient
        // Order matters: the explicit action is checked first, then the deep-link scheme, and the
        // plain extra last.
        if (intent.action == URL_ACTION) {
            val url = intent.getStringExtra(KEY_URL)
            url?.let {
                val uri = Uri.parse(url)
                loadUri(uri)
            }
        } else if (intent.data?.scheme == SCHEMA) {
            val base = intent.data?.getQueryParameter(KEY_URL)
            base?.let {
                val uri = Uri.parse(base)
                loadUri(uri)
            }
        } else {
            val url = intent.getStringExtra("url")
            if (url == null) {
                finish()
                return
            }
            val uri = Uri.parse(url)
            loadUri(uri)
        }

        vb.b.setOnClickListener { finish() }
    }

    private fun loadUri(uri: Uri) {
        val scheme = uri.scheme //http,file,
        val host = uri.host
        if ("file" == scheme && "android_asset" == host && uri.path.isNotEmpty()) {
            //加载asset文件
            lifecycleScope.launch {
                val html = withContext(Dispatchers.IO) {
                    FileUtils.readFromAsset(baseContext, uri.path!!.substring(1))
                } ?: "加载失败"
                vb.e.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
            }
        } else {
            vb.e.loadUrl(uri.toString())
        }
    }

    override fun onBackPressed() {
        // Back first walks the WebView history and only then closes the activity.
        if (vb.e.canGoBack()) {
            vb.e.goBack()
            return
        }
        super.onBackPressed()
    }

    companion object {
        // Handlers called by the shared listener classes (app.click, app.listener3, lambdas).
        @JvmStatic
        fun onBackButtonClick(activity: WebViewActivity, view: View) {
            activity.finish()
        }


        const val URL_ACTION = "com.brivaza.base.web"
        private const val KEY_URL = "url"

        fun buildUrl(context: Context, url: String): String {
            // Uri.encode escapes ':', '/', '?' and '=' so the whole target URL survives as a
            // single query value.
            return  "${SCHEMA}://${context.packageName}?${KEY_URL}=${Uri.encode(url)}"
        }

        private const val SCHEMA = "inner_web"

        @JvmStatic
        fun open(context: Context, uri: String) {
            open(context, Uri.parse(uri))
        }

        fun open(context: Context, uri: Uri) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.action = URL_ACTION
            intent.putExtra(KEY_URL, uri.toString())
            // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK
            // throws, so the flag is added only in that case.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }

    }
}
