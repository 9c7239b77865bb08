/*
 * DownloadInfo subclass built from an existing DownloadInfo, with one shared static thread-safe
 * queue of instances.
 */
package app.download;

import java.util.concurrent.ConcurrentLinkedQueue;

public class TaskInfoPool extends DownloadInfo {
    public static ConcurrentLinkedQueue<TaskInfoPool> pool = new ConcurrentLinkedQueue<>();

    public TaskInfoPool(DownloadInfo downloaderInfo) {
        super(downloaderInfo);
    }

}
