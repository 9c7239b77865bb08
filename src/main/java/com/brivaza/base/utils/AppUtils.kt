/*
 * Reads facts about an installed app from PackageManager: its label, version code and name,
 * whether a package is installed, meta-data values, signing certificate and install time. It also
 * forwards channel lookups to ChannelManager. Several functions choose the query call by SDK_INT,
 * using the flag-object overloads on TIRAMISU and later and the int-flag forms before that.
 * isInstall, both getMetaData functions and installTime catch NameNotFoundException and return a
 * fallback, while getVersion and getVersionName let it propagate.
 */
package com.brivaza.base.utils

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.PackageManager.NameNotFoundException
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.P
import android.os.Build.VERSION_CODES.TIRAMISU

import com.brivaza.base.manager.ChannelManager

/**
 * @Description:应用程序信息相关工具函数封装
 */
inline fun Context.getAppName(): String =
    applicationInfo.loadLabel(packageManager).toString()

inline fun getVersion(context: Context): Int =
    context.packageManager.getPackageInfo(context.packageName, 0).run {
        if (SDK_INT >= P) {
            // On P and later, the long version code is truncated to Int, which keeps only its low
            // 32 bits.
            longVersionCode.toInt()
        } else {
            versionCode
        }
    }
//版本名称
@Throws(NameNotFoundException::class)
inline fun getVersionName(context: Context): String =
    context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

fun isInstall(context: Context, pkg: String): Boolean {
    return try {
        (if (SDK_INT >= TIRAMISU) {
            context.packageManager.getPackageInfo(
                pkg,
                PackageManager.PackageInfoFlags.of(0)
            )
        } else {
            // A package that isn't found makes getPackageInfo throw NameNotFoundException, so the
            // catch is what yields false.
            context.packageManager.getPackageInfo(pkg, 0)
        }) != null
    } catch (e: NameNotFoundException) {
        false
    }
}

/***
 * 读取应用 meta-data 中的字符串值
 */
inline fun getMetaData(context: Context, key: String): String? {
    return try {
        if (SDK_INT >= TIRAMISU) {
            // Gives null when the app has no meta-data bundle, when the key is missing, or when
            // the key holds a non-String value.
            context.packageManager
                .getApplicationInfo(
                    context.packageName,
                    PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
                )
                .metaData?.getString(key)
        } else {
            context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            ).metaData?.getString(key)
        }
    } catch (e: NameNotFoundException) {
        null
    }
}

inline fun Context.getSignature(packageName: String? = null): ByteArray? {
    return tryCatch {
        // A null packageName means the calling app's own package; only the first signer's encoded
        // bytes are returned.
        val pkgName = packageName ?: this.packageName
        if (SDK_INT >= TIRAMISU) {
            packageManager
                .getPackageInfo(
                    pkgName,
                    PackageManager.GET_SIGNING_CERTIFICATES
                )
                .signingInfo
                ?.apkContentsSigners?.get(0)
        } else {
            packageManager
                .getPackageInfo(
                    pkgName,
                    PackageManager.GET_SIGNATURES
                )
                ?.signatures?.get(0)
        }?.toByteArray()
    }
}

inline fun Context.getSignatureMd5(packageName: String? = null): String? {
    return getSignature(packageName)?.md5()
}

/**
 * Returns a meta-data value of any type. For example, getMetaData(ctx, "k", 0) gives the stored
 * value, or 0 when the bundle or key is absent. The cast to T is unchecked, so a value of another
 * type fails only where the caller uses it.
 */
fun <T> getMetaData(context: Context, key: String, default: T): T {
    return try {
        val applicationInfo = context.packageManager.getApplicationInfo(
            context.packageName, PackageManager.GET_META_DATA
        )
        val bundle = applicationInfo.metaData
        var value: Any? = null
        if (null != bundle) {
            value = bundle[key]
        }
        value ?: default
    } catch (e: NameNotFoundException) {
        default
    } as T
}

//安装应用时间
fun installTime(context: Context): Long {
    return try {
        // When the package is not found, the current time stands in, so installDuration then comes
        // out near zero.
        context.packageManager?.getPackageInfo(context.packageName, 0)?.firstInstallTime!!
    } catch (e: NameNotFoundException) {
        Time.currentTime()
    }
}
//已安装时长
fun installDuration(context: Context): Long {
    // The result is in milliseconds since first install.
    return System.currentTimeMillis() - installTime(context)
}

fun getChannel(context: Context): String {
    return ChannelManager.getChannel(context)
}

fun getPayChannel(context: Context): String? {
    return ChannelManager.getPayChannel(context)
}
