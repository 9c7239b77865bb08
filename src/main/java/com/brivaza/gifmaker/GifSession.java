/*
 * Tracks the current editing session and one resumable draft per store type, and persists both
 * through Prefs. A session pairs a StoreEnum with an id, and that id names its cache directory
 * through FileUtils2.getStoreDir. newSession or restore sets the in-memory current session and
 * writes it as JSON under KEY_CURRENT_SESSION; get returns the cached instance or rebuilds it from
 * that JSON, and finish clears both. saveArchive records the current id as the draft for its store
 * type, archiveId and archiveDir read it back, and removeArchive forgets it and resets the
 * matching TaskHelper.
 */
package com.brivaza.gifmaker;

import app.support.GsonUtils2;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.brivaza.gifmaker.store.StoreEnum;

import app.util2.FileUtils2;

import java.io.File;
import java.util.UUID;

import app.sticker.playback.TaskHelper;

import app.media.Prefs;

@Keep
public class GifSession {
    private static final String KEY_CURRENT_SESSION = "KEY_CURRENT_SESSION";
    private static final String KEY_ARCHIVE_PHOTO_TASK = "KEY_ARCHIVE_PHOTO_TASK";
    private static final String KEY_ARCHIVE_VIDEO_TASK = "KEY_ARCHIVE_VIDEO_ID";
    /**
     * Lazily loaded caches of the saved draft ids: null means not yet read from Prefs, and NONE_ID
     * means no draft is stored.
     */
    private static String PHOTO_ARCHIVE_ID;
    private static String VIDEO_ARCHIVE_ID;

    /**
     * Sentinel id meaning no draft exists for a store type.
     */
    public static final String NONE_ID = "";

    public final String id;
    public final StoreEnum storeEnum;

    /**
     * Each new session gets a random UUID, so it never reuses an earlier session's cache
     * directory.
     */
    private GifSession(StoreEnum storeEnum) {
        this(storeEnum, UUID.randomUUID().toString());
    }

    private GifSession(StoreEnum storeEnum, String id) {
        this.id = id;
        this.storeEnum = storeEnum;
    }

    /**
     * 根据任务类型，获取可以进行续编的任务存储目录
     *
     * @param storeEnum 任务枚举
     * @return 任务缓存目录, 为null时当前无可用的草稿任务
     */
    @Nullable
    public static File archiveDir(StoreEnum storeEnum) {
        String archiveId = archiveId(storeEnum);
        return archiveId == NONE_ID ? null : FileUtils2.getStoreDir(storeEnum, archiveId);
    }

    public static String archiveId(StoreEnum storeEnum) {
        // Only VIDEO has its own draft slot; every other StoreEnum value shares the photo slot.
        if (storeEnum == StoreEnum.VIDEO) {
            if (VIDEO_ARCHIVE_ID == null) {
                VIDEO_ARCHIVE_ID = Prefs.getString2(KEY_ARCHIVE_VIDEO_TASK, NONE_ID);
            }
            return VIDEO_ARCHIVE_ID;
        }
        if (PHOTO_ARCHIVE_ID == null) {
            PHOTO_ARCHIVE_ID = Prefs.getString2(KEY_ARCHIVE_PHOTO_TASK, NONE_ID);
        }
        return PHOTO_ARCHIVE_ID;
    }

    public static void finish() {
        Prefs.remove(KEY_CURRENT_SESSION);
        current = null;
    }

    private static GifSession current;

    public static GifSession get() {
        if (current != null) {
            return current;
        }

        // After a process restart the in-memory session is gone, so the persisted JSON is the
        // fallback; a parse failure is swallowed and treated like a missing value.
        String value = Prefs.getString2(KEY_CURRENT_SESSION, null);
        GifSession session = null;
        if (value != null) {
            try {
                session = GsonUtils2.gson.fromJson(value, GifSession.class);
            } catch (Exception ignored) {
            }
        }
        if (session == null) {
            // Reached when no session was ever started or when finish has removed the stored one.
            throw new RuntimeException("please call newSession before getOrCreate");
        }
        return current = session;
    }

    public static GifSession newSession(StoreEnum storeEnum) {
        current = new GifSession(storeEnum);
        Prefs.putString(KEY_CURRENT_SESSION, GsonUtils2.toJson(current));
        return current;
    }

    public static void removeArchive(StoreEnum storeEnum) {
        if (storeEnum == StoreEnum.VIDEO) {
            VIDEO_ARCHIVE_ID = NONE_ID;
            Prefs.remove(KEY_ARCHIVE_VIDEO_TASK);
            TaskHelper videoHelper = TaskHelper.getVideoHelper();
            // The helper is left marked loaded with no record, so its state matches the cleared
            // draft id.
            videoHelper.record = null;
            videoHelper.loaded = true;
        } else {
            PHOTO_ARCHIVE_ID = NONE_ID;
            Prefs.remove(KEY_ARCHIVE_PHOTO_TASK);
            TaskHelper photoHelper = TaskHelper.getPhotoHelper();
            photoHelper.record = null;
            photoHelper.loaded = true;
        }
    }

    @Nullable
    public static GifSession restore(StoreEnum storeEnum) {
        String archiveId = archiveId(storeEnum);
        // Restoring reuses the draft id, so the resumed session points at the same cache directory
        // that the draft was saved in.
        return archiveId == NONE_ID ? null : restore(storeEnum, archiveId);
    }

    private static GifSession restore(StoreEnum storeEnum, String archiveId) {
        current = new GifSession(storeEnum, archiveId);
        Prefs.putString(KEY_CURRENT_SESSION, GsonUtils2.toJson(current));
        return current;
    }

    public static void saveArchive() {
        // Without a current session there is nothing to archive, so the call does nothing.
        if (current == null) {
            return;
        }

        if (current.storeEnum != StoreEnum.VIDEO) {
            PHOTO_ARCHIVE_ID = current.id;
            Prefs.putString(KEY_ARCHIVE_PHOTO_TASK, current.id);
        } else {
            VIDEO_ARCHIVE_ID = current.id;
            Prefs.putString(KEY_ARCHIVE_VIDEO_TASK, current.id);
        }
    }

    public File taskCacheDir() {
        return FileUtils2.getStoreDir(storeEnum, id);
    }
}
