package download;

/**
 * One download to start: the url (also the task's key), the FileProvider authority used to hand
 * the finished file to the installer, and whether to show a progress notification and install the
 * file when it is done.
 */
public class DownloadRequest {
    public final String url;
    public final String fileProvider;
    public boolean autoInstall;
    public boolean showNotifycation;

    public DownloadRequest(String url, String fileProvider) {
        this.url = url;
        this.fileProvider = fileProvider;
    }
}
