package app.callback;

import app.gifmaker.core.HandlerHolder;
import app.sticker.playback.TaskHelper;
import app.store.StoreItem;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * One Runnable type for two jobs, chosen by the constructor: a draft's submit() (writes the store
 * to its helper's restore file, off the main thread), and the success of an export (posted to the
 * holder's handler with the path of the saved copy).
 */
public final class LoadUrlRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public LoadUrlRunnable(TaskHelper taskHelper, StoreItem store) {
        this.kind = 0;
        this.target = taskHelper;
        this.value = store;
    }

    public LoadUrlRunnable(HandlerHolder handlerHolder, String savedPath) {
        this.kind = 1;
        this.target = handlerHolder;
        this.value = savedPath;
    }

    @Override
    public void run() {
        if (kind == 0) {
            TaskHelper taskHelper = (TaskHelper) target;
            StoreItem store = (StoreItem) value;
            // The helper keeps the store as its current record, and restore.txt holds it as JSON
            // for the next start.
            synchronized (taskHelper) {
                taskHelper.record = store;
                File restoreFile = taskHelper.getRestoreFile();
                if (restoreFile == null) {
                    return;
                }
                restoreFile.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(restoreFile)) {
                    out.write(TaskHelper.gson.toJson(store, StoreItem.class).getBytes(StandardCharsets.UTF_8));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            HandlerHolder handlerHolder = (HandlerHolder) target;
            // A null listener means the export finishes without any notification.
            if (handlerHolder.listener != null) {
                handlerHolder.listener.onSuccess((String) value);
            }
        }
    }
}
