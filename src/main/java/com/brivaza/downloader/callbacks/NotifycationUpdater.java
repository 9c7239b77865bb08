/*
 * Keeps one system notification per download URL in step with that download's state, and handles
 * taps on it. onUpdate rewrites a shared builder into a downloading, paused or failed, or finished
 * state and reposts it with the URL's hash code as id. NotifyBroadcast receives the taps: a tap
 * while downloading sets the matching task's stopped flag in the DownloadManager singleton, and a
 * tap after completion installs the file and clears the notification. Equality by URL makes
 * DownloadManager.addListener treat a second updater for the same URL as a duplicate.
 */
package com.brivaza.downloader.callbacks;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LifecycleOwner;

import app.download.DownloadInfo;
import app.download.DownloadTask;
import app.files.FileHelper;

import com.brivaza.downloader.DownloadManager;
import com.brivaza.downloader.core.DownloadStaus;

import install.UpdateListener;

import java.io.File;

/**
 * 通知栏的更新助手,注意重写了equals，验重操作
 */
public class NotifycationUpdater implements UpdateListener {
    public Context appContext;
    public String fileProviderAuthority;
    public NotificationManagerCompat notificationManager;
    public NotificationCompat.Builder builder;
    public String url;

    public NotifycationUpdater(Context context, String url, String fileProviderAuthority) {
        // The application context is kept so an updater held in the singleton's listener map does
        // not hold on to an Activity.
        appContext = context.getApplicationContext();
        this.fileProviderAuthority = fileProviderAuthority;
        notificationManager = NotificationManagerCompat.from(context);
        this.url = url;

        String channelId = "download";
        // Notification channels exist from API 26 onward; this one is created without sound so
        // progress updates stay silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 针对Android 8.0（API 26）及更高版本
            // 创建通知渠道
            NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("下载通知");
            channel.setSound(null, null);
            // 通知管理器
            notificationManager.createNotificationChannel(channel);
        }

        //2.创建Builder
        builder = new NotificationCompat.Builder(appContext, channelId);
        // Alerting only once stops repeated notify calls on the same id from alerting again at
        // each progress step.
        builder.setSmallIcon(appContext.getApplicationInfo().icon)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setSound(null)
                .setOnlyAlertOnce(true);

    }

    @Override
    public LifecycleOwner getOwer() {
        // With no owner the updater is tied to no lifecycle, so REMOVE_LISTENER, which matches
        // owners by identity, never removes it.
        return null;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        boolean b = obj instanceof NotifycationUpdater;
        if (b) {
            return this.url.equals(((NotifycationUpdater) obj).url);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixing the URL into the hash keeps equal updaters, which share a URL, at equal hash
        // codes.
        return (url + NotifycationUpdater.class.getSimpleName()).hashCode();
    }

    @Override
    public void onUpdate(DownloadInfo info) {
        // Reports for other URLs are ignored.
        if (!this.url.equals(info.url)) return;
        // Clears the progress bar for the finished and failed states; the downloading branch sets
        // it again. Fields not set in a branch keep their values from earlier calls on the shared
        // builder.
        builder.setProgress(0, 0, false);
        if (info.status.isDownloaded()) {
            builder.setContentTitle("下载完成");
            builder.setContentText("下载完成，点击安装");
            builder.setContentIntent(NotifyBroadcast.install(appContext, info.url, info.targetFile, fileProviderAuthority));
        } else if (info.status.isFail()) {
            //更新UI
            builder.setContentTitle("下载安装包");
            // A user remove or stop counts as a failed status but is shown as paused.
            if (info.status == DownloadStaus.FAIL_USER_REMOVE || info.status == DownloadStaus.FAIL_USER_STOP) {
                builder.setContentText("下载已暂停");
            } else {
                builder.setContentText("下载失败");
            }
            builder.setAutoCancel(true);
        } else {// 正在下载的提示
            builder.setAutoCancel(true);
            builder.setContentTitle("正在下载安装包");
            builder.setContentText("下载中，点击暂停");
            builder.setContentIntent(NotifyBroadcast.cancel(appContext, info.url));
            // The bar turns indeterminate when downloaded exceeds total, as with a total of 0 and
            // 500 bytes read.
            builder.setProgress((int) info.progress.total, (int) info.progress.downloaded, info.progress.downloaded > info.progress.total);
        }
        //5.发送通知
        notificationManager.notify(info.url.hashCode(), builder.build());
    }

    public static class NotifyBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String url = intent.getStringExtra("DOWNLOAD_URL");

            if (action.equals("notification_cancelled")) {
                // A URL with no task in the map is ignored.
                DownloadTask downloadTask = DownloadManager.getInstance(context).tasks.get(url);
                if (downloadTask != null)
                    downloadTask.stopped = true;
            } else if ("notification_install".equals(action)) {
                File destFile = new File(intent.getStringExtra("DEST_FILE"));
                boolean b = FileHelper.installApk(context, destFile, intent.getStringExtra("FILEPROVIDER"));
                // The notification stays if installApk reports failure.
                if (b)
                    NotificationManagerCompat.from(context).cancel(url.hashCode());
            }
        }

        public static PendingIntent cancel(Context appContext, String url) {
            Intent intent = new Intent(appContext, NotifyBroadcast.class);
            intent.setAction("notification_cancelled");
            intent.putExtra("DOWNLOAD_URL", url);

            // Below API 31 the intent fires once. From API 31 a mutability flag must be given.
            // The url's hash is the request code, so each download keeps its own extras.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
                return PendingIntent.getBroadcast(appContext, url.hashCode(), intent, PendingIntent.FLAG_ONE_SHOT);
            else
                return PendingIntent.getBroadcast(appContext, url.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }

        public static PendingIntent install(Context appContext, String url, File destFile, String fileProviderAuthority) {
            Intent intent = new Intent(appContext, NotifyBroadcast.class);
            intent.setAction("notification_install");
            intent.putExtra("DOWNLOAD_URL", url);
            intent.putExtra("DEST_FILE", destFile.getAbsolutePath());
            intent.putExtra("FILEPROVIDER", fileProviderAuthority);

            // Uses the same request code as cancel; the actions differ, so the two PendingIntents
            // for one URL stay distinct instead of replacing each other.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
                return PendingIntent.getBroadcast(appContext, url.hashCode(), intent, PendingIntent.FLAG_ONE_SHOT);
            else
                return PendingIntent.getBroadcast(appContext, url.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }
}
