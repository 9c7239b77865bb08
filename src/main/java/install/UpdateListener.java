/*
 * Receives DownloadInfo updates and exposes a LifecycleOwner through getOwer.
 */
package install;

import androidx.lifecycle.LifecycleOwner;

import app.download.DownloadInfo;

public interface UpdateListener {

    LifecycleOwner getOwer();

    void onUpdate(DownloadInfo info);
}
