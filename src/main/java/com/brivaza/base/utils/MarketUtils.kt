package com.brivaza.base.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/**
 * Description：启动应用市场工具，启动市场的评论界面
 * 1、判断有没有应用市场，启动特定应用的应用市场详情界面
 */
object MarketUtils {

    /**
     * 判断是否存在安卓商店
     *
     * @param context 信息（上下文）
     * @return true存在
     */
    fun hasAnyMarket(context: Context, packages: List<String>): Boolean {
        // Returns on the first installed store. An empty list gives false.
        packages.forEach {
            if (hasMarket(context, it)) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun hasMarket(context: Context, pkg: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW)
        // The probe Uri always names the calling app, whatever pkg is. It only tests whether pkg
        // can handle details links at all.
        val uri = Uri.parse("market://details?id=${context.packageName}")
        intent.data = uri
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.setPackage(pkg)
        val resolveInfo = context.packageManager.resolveActivity(intent, 64)
        // A non-null resolve result means pkg has an activity for that intent.
        return resolveInfo != null
    }

    /**
     * 获取存在的应用商店包名（返回存在的第一个）
     */
    private fun getValidMarketPkg(context: Context, markets: Array<String>): String? {
        if (markets.isEmpty()) {
            return null
        }
        markets.forEach {
            if (hasMarket(context, it)) {
                return it
            }
        }
        return null
    }

    /**
     * 只在限定的应用市场中打开
     *
     * @return true打开成功
     */
    fun openMarketLimit(
        context: Context,
        packageName: String,
        limitMarkets: List<String>
    ): Boolean {
        //逐一进行尝试
        limitMarkets.forEach {
            // Stores are tried in list order, and the first one that opens ends the loop.
            val isOpen = openMarketByPackage(context, packageName, it)
            if (isOpen) {
                return true
            }
        }
        return false
    }

    /**
     * 打开应用市场详情界面
     *
     * @param context               信息（上下文）
     * @param packageName 包名
     * 1、有华为应用id时先尝试华为市场
     * 2、否则使用首选市场中第一个存在的市场打开，都不存在则不指定市场
     */
    fun openMarket(
        context: Context,
        packageName: String,
        huaweiId: String? = null,
        vararg prefMarket: String
    ): Boolean {
        // When the Huawei link starts, no further store is tried. An exception from it falls
        // through to the generic path.
        return if (huaweiId != null && tryOpenHuawei(context, huaweiId)) {
            true
        } else {
            val intent = Intent(Intent.ACTION_VIEW)
            val uri = Uri.parse("market://details?id=${packageName}")
            intent.data = uri
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // If no preferred store is installed, the intent stays implicit and the system picks
            // the handler. With no handler at all, startActivity throws and the result is false.
            val pkg = getValidMarketPkg(context, arrayOf(*prefMarket))
            if (pkg != null) {
                intent.setPackage(pkg)
            }
            try {
                context.startActivity(intent)
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * 华为市场打开应用市场
     */
    private fun tryOpenHuawei(context: Context, huaweiId: String): Boolean {
        // No target package is set, so any app that can handle this Uri may open it.
        val huaweiUri = Uri.parse("market://com.huawei.appmarket.applink?appId=$huaweiId")
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = huaweiUri
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 打开当前应用 在应用市场入口
     */
    fun openComment(context: Context, huaweiId: String? = null): Boolean {
        val packageName = context.packageName
        // No preferred stores are passed, so without a Huawei success the intent stays implicit.
        return openMarket(context, packageName, huaweiId)
    }


    /**
     * 使用指定的应用市场打开应用详情，无法打开时返回false
     */
    private fun openMarketByPackage(
        context: Context, packageName: String, marketPackage: String
    ): Boolean {
        //1、用intent打开应用详情
        val intent = Intent(Intent.ACTION_VIEW)
        val uri = Uri.parse("market://details?id=${packageName}")
        intent.data = uri
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        //2、指定应用市场
        intent.setPackage(marketPackage)
        //3、开始打开
        val packageManager: PackageManager = context.packageManager
        // Unlike openMarket, this checks for a handler before starting the activity. Exceptions
        // from startActivity are not caught here.
        val activities = packageManager.queryIntentActivities(intent, 0)
        //本地存在可以打开的应用
        return if (activities.isNotEmpty()) {
            context.startActivity(intent)
            true
        } else {
            false
        }
    }
}
