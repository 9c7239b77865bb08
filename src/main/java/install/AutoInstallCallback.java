/*
 * Listens for download updates and installs the APK once the watched task has finished
 * downloading. Instances are keyed by task id, so two callbacks for the same task are equal and
 * hash alike.
 */
package install;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import app.download.DownloadInfo;
import app.files.FileHelper;

public class AutoInstallCallback implements UpdateListener {
    public String taskId;
    public Context appContext;
    public String filePath;

    public AutoInstallCallback(Context context, String id, String filePath){
        // The application context is kept instead of the one passed in, so a long-lived listener
        // does not hold an Activity.
        this.appContext = context.getApplicationContext();
        this.filePath =  filePath;
        this.taskId = id;
    }


    @Override
    public LifecycleOwner getOwer() {
        return null;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Equality rests on taskId alone; context and filePath are ignored.
        if(!(obj instanceof AutoInstallCallback)){
            return false;
        }
        AutoInstallCallback other = (AutoInstallCallback) obj;
        return this.taskId.equals(other.taskId);
    }

    @Override
    public int hashCode() {
        return (this.taskId + "AutoInstallCallback").hashCode();
    }

    @Override
    public void onUpdate(DownloadInfo info) {
        // Fires only when the status reports downloaded and the update belongs to this task;
        // updates for other tasks pass through untouched.
        if (info.status.isDownloaded() && info.taskId.equals(taskId)) {
            FileHelper.installApk(appContext,info.targetFile,filePath);
        }

    }
}
