package com.brivaza.downloader.core;

/**
 * Status of a download task. FAIL_WAIT_TRY is a passing failure that is retried; the other FAIL
 * values end the task.
 */
public enum DownloadStaus {
    PREPARE,
    DOWNLOADING,
    DOWNLOADED,
    // The file was already there from an earlier download.
    DOWNLOADED_OLDFILE,
    FAIL_WAIT_TRY,
    FAIL,
    FAIL_USER_REMOVE,
    FAIL_USER_STOP;

    public boolean isDownloaded() {
        return this == DOWNLOADED || this == DOWNLOADED_OLDFILE;
    }

    public boolean isFail() {
        return this == FAIL || this == FAIL_USER_REMOVE || this == FAIL_USER_STOP;
    }

    public boolean isEnd() {
        return isDownloaded() || isFail();
    }
}
