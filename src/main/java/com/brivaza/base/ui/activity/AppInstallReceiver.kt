/*
 * Deletes a watched cached APK file after the system reports that its package was added or
 * replaced. It does nothing when no file is watched or when the broadcast concerns another
 * package.
 */
package com.brivaza.base.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

class AppInstallReceiver(private var watchApk: ApkFileInfo?) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        val watchApk = this.watchApk ?: return
        intent ?: return

        val action = intent.action
        // Only PACKAGE_REPLACED and PACKAGE_ADDED get past this check, and a null action fails
        // both.
        if (!intent.action.equals(Intent.ACTION_PACKAGE_REPLACED, false)
            && !action.equals(Intent.ACTION_PACKAGE_ADDED, false)
        ) {
            return
        }

        // Package broadcasts carry a "package:<name>" URI, so this is the package name that must
        // equal watchApk.appName.
        val packageName = intent.data?.schemeSpecificPart
        if (packageName != watchApk.appName) {
            return
        }

        if (watchApk.cacheFile.delete())
            Log.d("AppInstallReceiver", "删除：${watchApk.cacheFile}")
    }
}
