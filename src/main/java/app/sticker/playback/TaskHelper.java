/*
 * Keeps one saved editing record per store type, photo or video, read back from a restore.txt file
 * in that type's archive directory. getPhotoHelper and getVideoHelper lazily create two
 * singletons, and each hands itself to a TaskRunner on the thread pool when built. loadRecord
 * parses the file through a Gson instance whose StoreItem adapter covers every subclass, and it
 * rejects records of the wrong type, invalid ones, or ones no longer restorable. Callers reach the
 * record through requestRecord, which answers at once if loading is done or parks the callback,
 * and through validate, which deletes the file of a record that has stopped being restorable.
 */
package app.sticker.playback;

import app.dispatch.TaskRunner;
import app.store.PhotoStore;
import app.store.StoreItem;
import app.store.VideoStore;
import app.support.ThreadPoolManager;
import app.util2.FileUtils2;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.brivaza.gifmaker.GifSession;
import com.brivaza.gifmaker.store.StoreEnum;
import com.brivaza.gifmaker.store.utils.TaskAdapter;
import com.brivaza.gifmaker.utils.EditManager;

import home.actions.ResultPoster;

import java.io.File;
import java.io.FileInputStream;

public abstract class TaskHelper<T extends StoreItem> {
    /**
     * loaded and loading guard the background load; the constructor and requestRecord read them
     * under this instance's lock.
     */
    public boolean loaded = false;
    public boolean loading = false;
    public static final Gson gson;

    public T record;
    public TaskCallback callback;

    public abstract StoreEnum getStoreType();

    public static TaskHelper<VideoStore> videoHelper;
    public static TaskHelper<PhotoStore> photoHelper;


    static {
        TaskAdapter adapter = new TaskAdapter();
        // registerTypeHierarchyAdapter routes StoreItem and all its subclasses through
        // TaskAdapter, so fromJson with StoreItem.class uses it.
        gson = new GsonBuilder().registerTypeHierarchyAdapter(StoreItem.class, adapter).create();
    }

    public TaskHelper() {
        synchronized (this) {
            while (loading) {
                try {
                    this.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Field initializers leave loaded false, so building a helper always schedules a
            // TaskRunner for it on the pool.
            if (!this.loaded) {
                ThreadPoolManager.runOnPool(new TaskRunner(this));
            }
        }
    }

    public static boolean isRecordRestorable(StoreItem record) {
        if (record == null) {
            return false;
        }
        // A record counts as restorable only if it is non-null and EditManager accepts its
        // taskFlag.
        return EditManager.getInstance().isRestore(record.taskFlag);
    }

    /**
     * Synchronized on the class so that concurrent first calls build a single instance; the
     * anonymous subclass only fixes the store type.
     */
    public static synchronized TaskHelper<PhotoStore> getPhotoHelper() {
        if (photoHelper == null) {
            photoHelper = new TaskHelper<PhotoStore>() {
                @Override
                public StoreEnum getStoreType() {
                    return StoreEnum.PHOTO;
                }
            };
        }
        return photoHelper;
    }

    public static synchronized TaskHelper<VideoStore> getVideoHelper() {
        if (videoHelper == null) {
            videoHelper = new TaskHelper<VideoStore>() {
                @Override
                public StoreEnum getStoreType() {
                    return StoreEnum.VIDEO;
                }
            };
        }
        return videoHelper;
    }

    public String readFile(File file) {
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // Sizes the buffer from available() and fills it with one read, decoding with the
            // platform default charset. Any exception yields null, and the stream is closed in
            // every case.
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);
            return new String(buffer);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            FileUtils2.closeQuietly(in);
        }
    }

    public T getRecord() {
        if (TaskHelper.isRecordRestorable(this.record)) {
            return this.record;
        }
        return null;
    }

    /**
     * Only one waiting callback is kept, so a second call before loading finishes replaces the
     * first. The callback must be a ResultPoster and receives null when no restorable record
     * exists.
     */
    public synchronized void requestRecord(TaskCallback<T> callback) {
        if (this.loaded) {
            T record = this.getRecord();
            ((ResultPoster) callback).onResult(record);
        } else {
            this.callback = callback;
        }

    }


    public boolean validate() {
        if (!this.loaded) {
            return false;
        }
        // A record that has stopped being restorable is dropped and its restore file deleted, so
        // later loads cannot return it. Before loading finishes, validate returns false.
        if (!isRecordRestorable(this.record)) {
            if (this.record != null) {
                File file = this.getRestoreFile();
                if (file != null && file.exists()) {
                    file.delete();
                }
                this.record = null;
            }

            return false;
        } else {
            return this.record != null;
        }
    }


    public final synchronized T loadRecord() {
        try {
            // Each rejected case below returns null, and any exception, such as malformed JSON, is
            // caught and also gives null.
            if (EditManager.getInstance().isRestore(false)) {
                File restoreFile = getRestoreFile();
                if (restoreFile != null && restoreFile.exists()) {
                    Log.e("TaskHelper", restoreFile.getAbsolutePath());
                    String fileContent = readFile(restoreFile);
                    if (TextUtils.isEmpty(fileContent)) {
                        return null;
                    }
                    StoreItem item = gson.fromJson(fileContent, StoreItem.class);
                    if (item == null) {
                        return null;
                    }
                    // 存档类型与当前类型不一致时不恢复
                    if (item.storeType != getStoreType()) {
                        return null;
                    }
                    // 校验保存task是否可用
                    if (!item.isValid()) {
                        return null;
                    }
                    if (isRecordRestorable(item)) {
                        // Unchecked cast: the store-type check above is what ties the parsed item
                        // to T.
                        return (T) item;
                    }
                    return null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    @Nullable
    public final File getRestoreFile() {
        // Null when the session has no archive directory for this type; otherwise restore.txt
        // inside it, whether or not that file exists yet.
        File baseDir = GifSession.archiveDir(getStoreType());
        if (baseDir == null) {
            return null;
        }
        return new File(baseDir, "restore.txt");
    }


    public interface TaskCallback<T> {

    }
}
