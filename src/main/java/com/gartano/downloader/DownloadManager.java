/*
 * Tracks downloads by URL and delivers their status updates on the main thread to per-URL
 * listeners, filtered by each listener's lifecycle state. Updates reach dispatchUpdate, often
 * through ProgressThrottler; it fills a pooled object from the task and posts it to the
 * main-thread handler. There the listeners are called. On an end status, the URL's listeners and
 * record are released, observers are told, and once no records remain the executor is shut down.
 * Listeners tied to a LifecycleOwner are dropped when that owner is destroyed.
 */
package com.gartano.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import k8.DownloadListener;
import k8.DownloadObserver;

import l8.DownloadRecord;
import l8.DownloadTask;
import l8.PooledTask;

/**
 * 下载管理器
 */
public class DownloadManager implements LifecycleEventObserver {

    /**
     * 保存任务信息
     */
    public final HashMap<String, DownloadRecord> tasks = new HashMap<>();
    /**
     * 状态改变通知
     */
    public final Set<DownloadObserver> observers = new HashSet<>();
    /**
     * 进度通知
     */
    public final HashMap<String, Set<DownloadListener>> listeners = new HashMap<>();
    public Context context;// 应用上下文
    /**
     * Every update runs through this main-looper handler, so listener and observer callbacks
     * happen on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single worker thread, shut down and set to null when the last record ends; only the
     * constructor creates one.
     */
    public ExecutorService executor;
    /**
     * 使用单例
     */
    public static DownloadManager instance;

    public DownloadManager(Context context) {
        this.context = context;
        this.executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Synchronized lazy creation; the context from the first call is kept and later contexts are
     * ignored.
     */
    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    public static void dispatchUpdate(DownloadManager manager, DownloadTask task) {
        manager.update(task);
    }

    private void update(DownloadTask task) {
        PooledTask pooled;
        // 复用对象池中的任务对象，池为空时新建
        synchronized (PooledTask.class) {
            // The pool is guarded by the PooledTask class lock here and where objects are
            // returned, because this step runs on the caller's thread and the return runs on the
            // main thread.
            pooled = PooledTask.pool.poll();
            if (pooled == null) {
                pooled = new PooledTask(task);
            } else {
                pooled.copyFrom(task);
            }
        }
        PooledTask t = pooled;
        handler.post(new Runnable() {
            @Override
            public void run() {
                DownloadTask downloadTask = t;
                Set<DownloadListener> listeners = DownloadManager.this.listeners.get(downloadTask.url);
                if (listeners != null) {
                    synchronized (listeners) {
                        for (DownloadListener listener : listeners) {
                            // A listener without an owner gets every update. With an owner,
                            // RESUMED gets every update, CREATED gets only an end status, and any
                            // other state, such as STARTED, gets nothing; an owner in CREATED sees
                            // a finished download but none of its progress.
                            if (listener.getLifecycleOwner() == null) {
                                listener.onUpdate(downloadTask);
                            } else {
                                if (listener.getLifecycleOwner().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                                    listener.onUpdate(downloadTask);
                                } else {
                                    if (listener.getLifecycleOwner().getLifecycle().getCurrentState() == Lifecycle.State.CREATED && downloadTask.status.isEnd()) {
                                        listener.onUpdate(downloadTask);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    Log.e("DownloadManager", "listeners is null,url=" + downloadTask.url);
                }
                if (downloadTask.status.isEnd()) {
                    String url = downloadTask.url;
                    // When a task ends, its URL's listener set is removed and emptied, so a later
                    // download of the same URL starts with no listeners.
                    synchronized (DownloadManager.this.listeners) {
                        Set<DownloadListener> removed = DownloadManager.this.listeners.remove(url);
                        if (removed != null) {
                            removed.clear();
                        }
                    }
                    DownloadRecord downloadRecord = DownloadManager.this.tasks.remove(url);
                    synchronized (DownloadManager.this.observers) {
                        for (DownloadObserver observer : DownloadManager.this.observers) {
                            observer.onTaskChanged(downloadRecord, url, false);
                        }
                    }
                    if (DownloadManager.this.tasks.size() == 0) {
                        ExecutorService executor = DownloadManager.this.executor;
                        if (executor != null) {
                            executor.shutdown();
                            DownloadManager.this.executor = null;
                        }
                    }
                }
                // 放回对象池，池中最多保留约 10 个
                synchronized (PooledTask.class) {
                    // A size of 10 still passes, so this step can grow the pool to 11; beyond that
                    // the object is left for garbage collection. It is returned only after every
                    // listener has used it.
                    if (PooledTask.pool.size() <= 10) {
                        PooledTask.pool.add(t);
                    }
                }
            }
        });
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            synchronized (listeners) {
                for (Set<DownloadListener> set : listeners.values()) {
                    // Matches are collected first and removed afterwards, because removing from a
                    // HashSet while iterating it with for-each throws
                    // ConcurrentModificationException.
                    HashSet<DownloadListener> temp = new HashSet<>();
                    for (DownloadListener listener : set) {
                        if (listener.getLifecycleOwner() == source) {
                            temp.add(listener);
                        }
                    }
                    set.removeAll(temp);
                }
            }
            source.getLifecycle().removeObserver(this);
        }
    }

    /**
     * 新增监听
     *
     * @param url      下载url
     * @param listener 监听
     */
    public void addListener(String url, DownloadListener listener) {
        if (listener == null) {
            return;
        }
        Set<DownloadListener> listeners = this.listeners.get(url);
        if (listeners == null) {
            listeners = new HashSet<>();
            this.listeners.put(url, listeners);
        }
        synchronized (listeners) {
            // HashSet.add returns false for a listener equal to one already present, so the
            // duplicate is dropped and the manager registers as an observer only on the first add.
            if (listeners.add(listener) && listener.getLifecycleOwner() != null) {
                listener.getLifecycleOwner().getLifecycle().addObserver(this);
            }
        }
    }

    /**
     * 进度回调控制器，控制进度回调的频率，限制 UI 刷新频率
     */
    public class ProgressThrottler {
        //上一次进度回调时的字节数
        public long lastReportedBytes = 0L;
        //抽样计数器，约每 100 次进度更新才检查一次是否需要回调
        public int skipCount = 0;
        //最小回调间隔字节数，取文件总大小的 1%
        public long minStep = 0;

        public void onProgress(DownloadTask task) {
            // minStep doubles as the first-call flag. A total of 10,000,000 bytes gives 100,000; a
            // total of 100,000,000 gives 1,000,000, capped to 307,200. If total is 0, negative or
            // below 100, minStep stays 0, so every call takes this branch and dispatches.
            if (minStep == 0) {
                long totalSize = task.progress.total;
                if (totalSize > 0) {
                    minStep = totalSize / 100;
                }
                //兜底，确保最小下载量不大于 300K
                minStep = Math.min(minStep, 1024 * 300);
                lastReportedBytes = task.progress.current;
                DownloadManager.dispatchUpdate(DownloadManager.this, task);
                return;
            }
            // The first 100 calls after each check return early, so bytes are compared only on
            // every 101st call.
            if (skipCount < 100) {
                skipCount++;
                return;
            }
            skipCount = 0;
            long bytesWritten = task.progress.current;
            //新增下载量超过最小间隔才回调，减少提醒次数
            if (bytesWritten - lastReportedBytes > minStep) {
                lastReportedBytes = bytesWritten;
                DownloadManager.dispatchUpdate(DownloadManager.this, task);
            }
        }
    }
}
