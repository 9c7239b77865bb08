package com.brivaza.gifmaker.utils;

import com.cs.decoder.videodecoder.DecoderType;

import app.media.Prefs;

/**
 * The editor settings chosen on the edit settings screen, kept in Prefs: which drafts are kept
 * for restoring, whether the editor starts playing on its own, and the video decoder.
 */
public class EditManager {

    /**
     * Which editing tasks are kept as drafts: all of them, only those not yet saved as a GIF, or
     * none.
     */
    public enum CacheStrategy {
        ALL, NOFINISH, NO
    }

    public static final String KEY_CACHE_STRATEGY = "CACHE_STRATEGY";
    public static final String KEY_DECODER_TYPE = "DECODER_TYPE";
    public static final String KEY_PREVIEW = "default_preview";

    public static EditManager instance;

    public static synchronized EditManager getInstance() {
        if (instance == null) {
            instance = new EditManager();
        }
        return instance;
    }

    public static CacheStrategy getCacheStrategy() {
        String name = Prefs.getString2(KEY_CACHE_STRATEGY, CacheStrategy.NOFINISH.name());
        try {
            return CacheStrategy.valueOf(name);
        } catch (IllegalArgumentException e) {
            return CacheStrategy.NOFINISH;
        }
    }

    public static void setCacheStrategy(CacheStrategy strategy) {
        Prefs.putString(KEY_CACHE_STRATEGY, strategy.name());
    }

    /**
     * @return whether drafts are restored at all
     */
    public static boolean isRestoreMode() {
        return getCacheStrategy() != CacheStrategy.NO;
    }

    /**
     * @param finished the task's flag: true once it was saved as a GIF (or given up)
     * @return whether a task with this flag is restored under the current strategy
     */
    public boolean isRestore(boolean finished) {
        switch (getCacheStrategy()) {
            case ALL:
                return true;
            case NOFINISH:
                return !finished;
            default:
                return false;
        }
    }

    /**
     * The preview switch: the editor starts playing as soon as it is ready.
     */
    public static boolean isAutoPlay() {
        return Prefs.getBoolean2(KEY_PREVIEW, true);
    }

    public static boolean isExtraOptionEnabled() {
        return Prefs.getBoolean2(KEY_PREVIEW, true);
    }

    public static DecoderType getDecoderType() {
        String name = Prefs.getString2(KEY_DECODER_TYPE, DecoderType.GL.name());
        try {
            return DecoderType.valueOf(name);
        } catch (IllegalArgumentException e) {
            return DecoderType.GL;
        }
    }
}
