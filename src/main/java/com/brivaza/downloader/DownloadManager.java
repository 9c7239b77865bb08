/*
 * Process-wide coordinator for downloads: it keeps the running tasks by URL, the progress
 * listeners for each URL and the result callbacks, and delivers progress on the main thread.
 * Listeners that report a LifecycleOwner are dropped when that owner is destroyed, because the
 * manager observes its lifecycle. ProgressThrottle thins out progress reports, and postUpdate
 * wraps each report it passes in a pooled object and posts a DownloadRunnable on the main-looper
 * handler.
 */
package com.brivaza.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import download.DownloadRunnable;

import install.ResultCallback;
import install.UpdateListener;

import app.download.DownloadInfo;
import app.download.DownloadTask;
import app.download.TaskInfoPool;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadManager implements LifecycleEventObserver {
    public static DownloadManager instance;
    public final HashMap<String, Set<UpdateListener>> callbacks = new HashMap<>();
    public final HashMap<String, DownloadTask> tasks = new HashMap<>();
    public final Set<ResultCallback> taskListeners = new HashSet<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs the download tasks; dropped once the last task has ended, and made again for the next.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();

    public Context context;

    public DownloadManager(Context context) {
        this.context = context;
    }

    public static synchronized DownloadManager getInstance(Context context) {
        // The first caller's Context is kept; contexts passed on later calls are ignored.
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    public void addListener(String url, UpdateListener listener) {
        if (listener == null) return;
        Set<UpdateListener> updateListeners = callbacks.get(url);
        if (updateListeners == null) {
            updateListeners = new HashSet<>();
            callbacks.put(url, updateListeners);
        }
        synchronized (updateListeners) {
            // add returns false for a listener equal to one already in the set, so a duplicate
            // neither replaces it nor registers the lifecycle observer again.
            boolean b = updateListeners.add(listener);
            if (b && listener.getOwer() != null) {
                listener.getOwer().getLifecycle().addObserver(this);
            }
        }
    }

    public void REMOVE_LISTENER(LifecycleOwner owner) {
        synchronized (callbacks) {
            for (Set<UpdateListener> list : callbacks.values()) {
                // Matches are gathered first and removed after the loop, since removing from a
                // HashSet while iterating it throws ConcurrentModificationException; owners
                // compare by identity.
                Set<UpdateListener> needDelete = new HashSet<>();
                for (UpdateListener listen : list) {
                    LifecycleOwner owner1 = listen.getOwer();
                    if (owner1 == owner) needDelete.add(listen);
                }
                list.removeAll(needDelete);
            }
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            REMOVE_LISTENER(source);
            // Unregisters once the owner is destroyed so the manager no longer observes it.
            source.getLifecycle().removeObserver(this);
        }
    }
    public class ProgressThrottle {
        public final DownloadManager manager = DownloadManager.this;
        public long lastReported = 0;
        public int skipCount = 0;
        public long stepBytes = 0;  // 进度通知步长


        public void onProgress(DownloadInfo info) {
            // A stepBytes of 0 marks the first report: the step becomes one hundredth of the
            // total, capped at 300 KB, and this report is posted at once. A 10,000,000-byte total
            // gives a step of 100,000; 100 MB gives 1,048,576, capped to 307,200. With a total
            // below 100 or unknown the step stays 0, so every report takes this branch and is
            // posted.
            if(stepBytes == 0 ) {
                if (info.progress.total > 0) {
                    stepBytes = info.progress.total / 100;  // 目标：约100次通知
                }
                stepBytes = Math.min(stepBytes, 300 * 1024);
                lastReported = info.progress.downloaded;
                DownloadManager.postUpdate(DownloadManager.this, info);
                return;
            }

            // 基于回调次数跳过
            if (skipCount < 100) {
                skipCount++;
                return;
            }
            skipCount = 0;

            // 基于字节数步长触发
            long downloaded = info.progress.downloaded;
            // Posts only when more than stepBytes bytes have arrived since the last posted report.
            if (downloaded - lastReported > stepBytes) {
                lastReported = downloaded;
                DownloadManager.postUpdate(DownloadManager.this, info);
            }
        }
    }

    /**
     * The progress throttle a new DownloadTask is given.
     */
    public class TaskCallback extends ProgressThrottle {
    }

    public static void postUpdate(DownloadManager manager, DownloadInfo info) {
        TaskInfoPool poll;
        // 复用池中的对象，池为空时新建
        synchronized (TaskInfoPool.class) {
            poll = TaskInfoPool.pool.poll();
            if (poll == null) {
                poll = new TaskInfoPool(info);
            } else {
                poll.set(info);
            }
        }
        manager.handler.post(new DownloadRunnable(manager, poll));
    }
}
