/*
 * Holds a patch id, target version and key, and when a download finishes starts a PatchLoadThread
 * that reads those fields to load the file at the reported path.
 */
package unnamed;

public class HotPatchApplier implements Downloader3.DownloadListener2 {
    String patchVersion = null;    // 补丁版本
    String patchKey = null;
    private PatchHandler listener;
    String patchId = null;

    /**
     * 传入要升级的目标补丁id，及对应补丁版本
     */
    public HotPatchApplier(String patchId, String targetPatchVersion, String apassKey,
                           PatchHandler resultListener) {
        patchVersion = targetPatchVersion;
        patchKey = apassKey;
        listener = resultListener;
        this.patchId = patchId;
    }

    /**
     * Loading runs on a separate thread, so the thread calling onDownloaded is not held up.
     */
    @Override
    public void onDownloaded(final String localPath) {
        (new PatchLoadThread(HotPatchApplier.this, localPath)).start();
    }
}
