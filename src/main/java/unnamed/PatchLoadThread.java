/*
 * Thread that passes the applier's patch id, version and key, with the downloaded file's path, to
 * HotPatchManager's loadDownloadedPatch.
 */
package unnamed;

import com.taobao.updatecenter.hotpatch.HotPatchManager;

class PatchLoadThread extends Thread {

    final String filePath;
    final HotPatchApplier owner;

    PatchLoadThread(HotPatchApplier owner1, String localPath) {
        super();
        this.owner = owner1;
        this.filePath = localPath;
    }

    @Override
    public void run() {
        HotPatchManager.getInstance()
                .loadDownloadedPatch(owner.patchId, filePath, owner.patchVersion, owner.patchKey);
    }
}
