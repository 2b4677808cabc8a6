/*
 * Abstract callback for one download; Downloader2 fills in localPath before it enqueues the
 * request.
 */
package unnamed;

public abstract class DownloadListener2 {
    public String localPath;

    public abstract void onProgress(int progress);

    public abstract void onFinished(String path);
    public abstract void onStateChanged(int status, String reason);
}
