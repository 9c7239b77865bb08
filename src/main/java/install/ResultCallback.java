/*
 * Reports the result for a download task, with the APK path and a success flag.
 */
package install;

import app.download.DownloadTask;

public interface ResultCallback {
    void onResult(DownloadTask task,String apkPath,boolean success);
}
