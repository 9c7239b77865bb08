/*
 * Handles a tap on a promoted app. If its package is installed, the named activity starts in a new
 * task; otherwise the store page for that package opens. Installation is checked by scanning the
 * installed-package list for an exact name match.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import java.util.List;

import app.gif.GifUtils;
import app.editor.AppPromotion;

/**
 * 应用推荐点击事件
 */
public class PromoteItemClickListener implements View.OnClickListener {

    public final PromoteAdapter adapter;
    public final AppPromotion item;

    public PromoteItemClickListener(PromoteAdapter adapter, AppPromotion item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View itemView) {
        Context context = adapter.context;
        String packageName = item.packageName;
        String className = item.className;
        // Both the package and the activity class come from the promotion item. startActivity
        // throws ActivityNotFoundException if that class cannot be resolved.
        if (isAppInstalled(context, packageName)) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(packageName, className));
            // NEW_TASK is required when the adapter's context is not an activity. It also runs the
            // other app in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            GifUtils.openMarket(context, packageName);
        }
    }

    /**
     * 判断程序是否安装
     *
     * @param packageName 包名
     * @return true-安装，false-未安装
     */
    private boolean isAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean installed;
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfoList = pm.getInstalledPackages(0);
        // A null package list is treated the same as not installed.
        if (packageInfoList != null) {
            // Returns on the first exact match. The whole list is walked only when there is none.
            for (int i = 0; i < packageInfoList.size(); i++) {
                String name = packageInfoList.get(i).packageName;
                if (packageName.equals(name)) {
                    installed = true;
                    return installed;
                }
            }
        }
        installed = false;
        return installed;
    }

}
