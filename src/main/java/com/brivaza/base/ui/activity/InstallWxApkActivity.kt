/*
 * Shows the name, version, package and icon of an APK named by the launching intent's data URI,
 * and lets the user install it. tryParse asks for storage permission when the URI uses the file
 * scheme, calls itself again once permission is granted, and then hands the URI to the view model.
 * initView observes the view model's result and either shows error text or fills in the APK
 * fields. A package add/replace receiver is registered in initView and unregistered in onDestroy,
 * so those two calls must stay paired.
 */
package com.brivaza.base.ui.activity

import android.Manifest
import android.content.ContentResolver
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.brivaza.base.JaBaseApp
import com.brivaza.base.bean.Rest
import com.brivaza.base.bean.isSuccess
import com.brivaza.base.databinding.ActivityInstallWxApkBinding
import com.brivaza.base.ui.base.Splash
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.hasPermission
import com.permissionx.guolindev.PermissionMediator
import app.files.FileHelper

class InstallWxApkActivity : VBActivity<ActivityInstallWxApkBinding>() {

    val vm by viewModels<InstallWechatApkVm>()
    /**
     * Registered in initView and unregistered in onDestroy; unregistering a receiver that was
     * never registered throws IllegalArgumentException.
     */
    private val removeCacheReceiver = AppInstallReceiver(null)
    private fun setApkInfo(apkInfo: ApkFileInfo) {
        vb.d.setImageDrawable(apkInfo.icon)
        vb.e.text = apkInfo.appName
        vb.h.text = apkInfo.versionName
        vb.g.text = apkInfo.packageName
        vb.b.setOnClickListener {
            // The cached copy can disappear after parsing, so a missing file sends the user back
            // through parsing instead of installing a file that is gone.
            if (!apkInfo.cacheFile.exists()) {
                tryParse()
            } else {
                FileHelper.installApk(this, apkInfo.cacheFile, JaBaseApp.fileProvider)
            }
        }
    }

    /**
     * Swaps the content view c for the message view f; tapping the message runs handler, which
     * retries the parse or closes the screen.
     */
    private fun setError(msg: String, handler: () -> Unit) {
        vb.f.text = msg
        vb.f.visibility = View.VISIBLE
        vb.c.visibility = View.GONE
        vb.f.setOnClickListener { handler() }
    }

    internal fun tryParse() {
        val uri = intent.data
        val type = intent.type
        // Only file-scheme URIs need the storage permission here; content URIs and a null URI go
        // straight to the view model.
        if (uri?.scheme == ContentResolver.SCHEME_FILE //需要申请
            && !hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            PermissionMediator(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        // After the grant, hasPermission passes, so this second call reaches
                        // loadData.
                        tryParse()
                    } else {
                        setError("安装APK需要授权文件读写权限") { tryParse() }
                    }
                }
            // Stops here so loadData waits until the permission result arrives.
            return
        }

        vm.loadData(uri)
    }

    override fun initView(savedInstanceState: Bundle?) {
        tryParse()
        vm.bindLoading(this)
        vm.getLd().observe(this) {
            if (!it.isSuccess) {
                setError(it.msg) { finish() }
            } else {
                // A successful result is expected to carry a value; the !! throws if it is null.
                setApkInfo(it.value!!)
            }
        }
        registerReceiver(removeCacheReceiver, IntentFilter().also {
            it.addAction(Intent.ACTION_PACKAGE_ADDED)
            it.addAction(Intent.ACTION_PACKAGE_REPLACED)
            it.addCategory(Intent.CATEGORY_DEFAULT)
            // Package broadcasts carry a package: data URI, so without this scheme the filter
            // would match none of them.
            it.addDataScheme("package")
        })
    }

    override fun onBackPressed() {
        //没有其它返回处理时，回到启动页
        if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            super.onBackPressed()
            return
        }
        Splash.start(this, true, true)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(removeCacheReceiver)
    }

    companion object {
        // Handlers called by the shared listener classes (app.click, app.listener3, lambdas).
        @JvmStatic
        fun onApkInfoClick(apkInfo: ApkFileInfo, activity: InstallWxApkActivity, view: View) {
            if (!apkInfo.cacheFile.exists()) {
                activity.tryParse()
            } else {
                FileHelper.installApk(activity, apkInfo.cacheFile, JaBaseApp.fileProvider)
            }
        }

        @JvmStatic
        fun onErrorRetryClick(handler: Function0<*>, view: View) {
            handler.invoke()
        }

        @JvmStatic
        fun handlePermissionResult(activity: InstallWxApkActivity, allGranted: Boolean, grantedList: List<*>?, deniedList: List<*>?) {
            if (allGranted) {
                activity.tryParse()
            } else {
                activity.setError("安装APK需要授权文件读写权限") { activity.tryParse() }
            }
        }
    }
}
