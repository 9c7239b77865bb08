/*
 * Shows one Android notification per download URL, keeps it current from the updates
 * DownloadManager delivers, and handles taps on it. The constructor prepares a silent channel and
 * a builder that every onUpdate reuses. onUpdate picks finished, failed or in-progress content.
 * The finished and in-progress cases attach a broadcast to NotifyBroadcast, which either flags the
 * record as cancelled or installs the downloaded file and removes the notification.
 */
package com.gartano.downloader.callbacks;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LifecycleOwner;

import com.gartano.downloader.DownloadManager;
import com.gartano.downloader.core.DownloadStaus;

import java.io.File;

import k8.DownloadListener;

import l8.DownloadRecord;
import l8.DownloadTask;
import l8.ProgressInfo;

import m8.ApkInstaller;

public class NotifycationUpdater implements DownloadListener {
    public Context context;
    public NotificationManagerCompat notificationManager;
    public NotificationCompat.Builder builder;
    public String url;
    public String fileProvider;

    public NotifycationUpdater(Context context, String url, String fileProvider) {
        // Only the application context is stored, so this listener holds no activity.
        this.context = context.getApplicationContext();
        this.fileProvider = fileProvider;
        notificationManager = NotificationManagerCompat.from(context);
        this.url = url;
        String id = "download";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = "download";
            String description = "下载通知";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            mChannel.setDescription(description);
            // Sound is turned off on the channel as well as on the builder, since on Android 8 and
            // later the channel's settings take precedence.
            mChannel.setSound(null, null);
            notificationManager.createNotificationChannel(mChannel);
        }
        builder = new NotificationCompat.Builder(this.context, id);
        Context appContext = this.context;
        int icon = 0;
        final PackageManager packageManager = appContext.getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(appContext.getPackageName(), 0);
            // If the package lookup fails, icon stays 0.
            icon = packInfo.applicationInfo.icon;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        builder.setSmallIcon(icon)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setSound(null)
                .setOnlyAlertOnce(true);
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        // Returning null makes DownloadManager deliver every update, whatever the lifecycle state.
        return null;
    }

    @Override
    public void onUpdate(DownloadTask task) {
        if (!url.equals(task.url)) {
            return;
        }
        // The builder is shared across calls, so settings from an earlier update, such as
        // auto-cancel or the pause intent, stay unless a branch overwrites them; a failure update
        // keeps the last content intent. Clearing the progress here removes any old bar.
        builder.setProgress(0, 0, false);
        if (task.status.isDownloaded()) {
            builder.setContentTitle("下载完成");
            builder.setContentText("下载完成，点击安装");
            Intent resultIntent = new Intent(context, NotifyBroadcast.class);
            resultIntent.setAction("notification_install");
            resultIntent.putExtra("DOWNLOAD_URL", task.url);
            resultIntent.putExtra("DEST_FILE", task.destFile.getAbsolutePath());
            resultIntent.putExtra("FILEPROVIDER", fileProvider);
            // url.hashCode() is both the PendingIntent request code and the notification id, so
            // every update for one URL replaces the same notification, and FLAG_UPDATE_CURRENT
            // puts the latest extras into the existing PendingIntent.
            builder.setContentIntent(PendingIntent.getBroadcast(context, task.url.hashCode(), resultIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        } else if (task.status.isFail()) {
            builder.setContentTitle("下载安装包");
            // Removal or stop by the user reads as paused; any other failure reads as failed.
            if (task.status == DownloadStaus.FAIL_USER_REMOVE || task.status == DownloadStaus.FAIL_USER_STOP) {
                builder.setContentText("下载已暂停");
            } else {
                builder.setContentText("下载失败");
            }
            builder.setAutoCancel(true);
        } else {
            builder.setAutoCancel(true);
            builder.setContentTitle("正在下载安装包");
            builder.setContentText("下载中，点击暂停");
            Intent resultIntent = new Intent(context, NotifyBroadcast.class);
            resultIntent.setAction("notification_cancelled");
            resultIntent.putExtra("DOWNLOAD_URL", task.url);
            builder.setContentIntent(PendingIntent.getBroadcast(context, task.url.hashCode(), resultIntent, PendingIntent.FLAG_UPDATE_CURRENT));
            ProgressInfo progress = task.progress;
            // The bar is indeterminate when current exceeds total, for example when total is 0 but
            // some bytes have arrived.
            builder.setProgress((int) (progress.total), (int) (progress.current), progress.current > progress.total);
        }
        notificationManager.notify(task.url.hashCode(), builder.build());
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof NotifycationUpdater)) {
            return false;
        }
        NotifycationUpdater other = (NotifycationUpdater) obj;
        // Equality depends only on url, matching hashCode, so DownloadManager's listener set for a
        // URL keeps at most one updater for that URL.
        return url.equals(other.url);
    }

    @Override
    public int hashCode() {
        return (url + NotifycationUpdater.class.getSimpleName()).hashCode();
    }

    /**
     * 内部类接受Intent事件
     */
    public static class NotifyBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String downloadUrl = intent.getStringExtra("DOWNLOAD_URL");
            // The pause action only sets the record's cancelled flag and does nothing if the
            // record has already been removed.
            if (action.equals("notification_cancelled")) {
                DownloadManager manager = DownloadManager.getInstance(context);
                DownloadRecord record = manager.tasks.get(downloadUrl);
                if (record != null) {
                    record.cancelled = true;
                }
            } else if ("notification_install".equals(action)) {
                File dest = new File(intent.getStringExtra("DEST_FILE"));
                String fileProvider = intent.getStringExtra("FILEPROVIDER");
                ApkInstaller.install(context, dest, fileProvider);
                // Cancels by the same URL hash that onUpdate uses as the notification id.
                NotificationManagerCompat.from(context).cancel(downloadUrl.hashCode());
            }
        }
    }
}
