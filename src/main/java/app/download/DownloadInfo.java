package app.download;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.brivaza.downloader.core.DownloadStaus;

import java.io.File;

/**
 * State of one download: its url (also its task id), status, files and progress. The file is
 * saved under the app's "download" directory by the last segment of the url; while it loads it
 * is written to a temp file, and a record file keeps the range for resuming.
 */
public class DownloadInfo {
    public String url;
    public String taskId;
    public DownloadStaus status = DownloadStaus.PREPARE;
    public String message = "";
    public File targetFile;
    public File tempFile;
    public File recordFile;
    public final Progress progress = new Progress();
    public final Tracker tracker = new Tracker();

    public DownloadInfo(Context context, String url) {
        this.url = url;
        this.taskId = url;
        File dir = context.getExternalFilesDir("download");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String name = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            name = String.valueOf(url.hashCode());
        }
        this.targetFile = new File(dir, name);
        this.tempFile = new File(dir, name + ".temp");
        this.recordFile = new File(dir, name + ".record");
    }

    /**
     * A copy, so a listener on the main thread reads values the task thread no longer changes.
     */
    public DownloadInfo(DownloadInfo info) {
        set(info);
    }

    public void set(DownloadInfo info) {
        this.url = info.url;
        this.taskId = info.taskId;
        this.status = info.status;
        this.message = info.message;
        this.targetFile = info.targetFile;
        this.tempFile = info.tempFile;
        this.recordFile = info.recordFile;
        this.progress.total = info.progress.total;
        this.progress.downloaded = info.progress.downloaded;
    }

    public void deleteTempFiles() {
        tempFile.delete();
        recordFile.delete();
    }

    /**
     * Bytes in all and bytes loaded so far.
     */
    public static class Progress {
        public long total;
        public long downloaded;
    }

    /**
     * Carries the range a task has reached into the progress.
     */
    public class Tracker {
        public void update(RangeInfo range) {
            progress.total = range.total;
            progress.downloaded = range.position;
        }
    }

    @Override
    public String toString() {
        return "DownloadInfo{url='" + url + "', status=" + status + ", message='" + message
                + "', downloaded=" + progress.downloaded + ", total=" + progress.total + "}";
    }
}
