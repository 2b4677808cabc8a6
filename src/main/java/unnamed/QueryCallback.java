/*
 * Callbacks a patch query uses to request a download or query the next group.
 */
package unnamed;

import com.taobao.updatecenter.query.HotPatchInfo;

public interface QueryCallback {
    public void notifyToDownload(String patchId, boolean patchingDirExist, final HotPatchInfo hotPatchInfo);

    public void queryNextGroup(String patchId);
}
