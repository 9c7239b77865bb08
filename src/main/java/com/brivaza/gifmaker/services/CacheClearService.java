/*
 * Clears the app's working caches on a background worker thread. onStartCommand first puts the
 * service in the foreground with a notification, then IntentService hands the intent to
 * onHandleIntent off the main thread. That handler walks the cache root and deletes everything
 * except the archived video and photo directories, then deletes the snapshots and gif_core_frames
 * directories under the storage dir.
 */
package com.brivaza.gifmaker.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import app.util2.FileUtils2;


import com.brivaza.gifmaker.GifSession;
import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.store.StoreEnum;
import com.valdano.library.utils.FileUtils;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class CacheClearService extends IntentService {
    public CacheClearService() {
        super("CacheClearService");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopForeground(true);
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        File dirname = FileUtils2.getCacheRoot();
        // Only archive directories that exist are whitelisted, and deleteWithWhitelist matches
        // them by File equality, so a listed entry must compare equal to one of these paths to be
        // kept.
        Set<File> whiteSet = new HashSet<>();
        File videoDir = GifSession.archiveDir(StoreEnum.VIDEO);
        if (videoDir != null && videoDir.exists()) {
            whiteSet.add(videoDir);
        }
        File photoDir = GifSession.archiveDir(StoreEnum.PHOTO);
        if (photoDir != null && photoDir.exists()) {
            whiteSet.add(photoDir);
        }
        deleteWithWhitelist(dirname, whiteSet);

        Context context = getBaseContext();
        File snapshotsDir = app.util.FileUtils2.getOrCreateDir(app.util.FileUtils2.getStorageDir(context), "snapshots");
        File coreFramesDir =app.util.FileUtils2.getOrCreateDir(app.util.FileUtils2.getStorageDir(context), "gif_core_frames");
        for (File storeItem : Arrays.asList(snapshotsDir, coreFramesDir)) {
            FileUtils.deleteDir(storeItem);
        }
    }

    public static final int FLAG_NONE = 0;

    // 递归删除文件，白名单内的文件保留
    public static void deleteWithWhitelist(File dirname, Set<File> whiteSet) {
        // A whitelisted entry is kept with all of its contents. Because File.delete fails on a
        // non-empty directory, the root and every ancestor of a kept entry also survive their
        // final delete call.
        if (null == dirname || !dirname.exists()) {
            return;
        }
        if (whiteSet.contains(dirname)) {
            Log.e("CacheClearService", "ignore file by whitelist:" + dirname);
            return;
        }
        if (dirname.isFile()) {
            dirname.delete();
            return;
        }
        File[] files = dirname.listFiles();
        // listFiles returns null for an I/O error. In that case, as with an empty directory, the
        // entry itself is deleted once and recursion stops.
        if (files == null || files.length == 0) {
            dirname.delete();
            return;
        }
        for (File storeItem : files) {
            deleteWithWhitelist(storeItem, whiteSet);
        }
        dirname.delete();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android O every notification needs a channel. Creating a channel with an id that
        // already exists does not add a second one, so repeated starts reuse "clear_cache".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("clear_cache", "清理缓存", NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
        }
        Notification notification = new NotificationCompat.Builder(getBaseContext(), "clear_cache")
                .setContentText("清理图片制作过程中产生的缓存")
                .setSmallIcon(R.mipmap.ic_launcher)
                .build();
        // The service goes foreground before super.onStartCommand queues the intent for the
        // worker. onDestroy then removes the notification once IntentService has drained its queue
        // and stopped.
        startForeground(10001, notification);
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
