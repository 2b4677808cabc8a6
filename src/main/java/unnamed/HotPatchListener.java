/*
 * Adapts the patch library's two a() callbacks to the PatchStatusListener methods; each outcome is
 * only logged under one fixed tag.
 */
package unnamed;

import com.taobao.updatecenter.hotpatch.PatchStateListener;

final class HotPatchListener implements PatchStatusListener, PatchStateListener {
    @Override
    public void onSuccess() {
        LogUtils.logInfo("android_movie_hotpatch", "onSuccess");
    }

    @Override
    public void onError(int i, String s) {
        // No separator is written between the word and the code; code 5 with message x logs
        // "onError5,x".
        LogUtils.logInfo("android_movie_hotpatch", "onError" + i + "," + s);
    }

    /** The patch client's success callback. */
    @Override
    public void a() {
        onSuccess();
    }

    /** The patch client's failure callback. */
    @Override
    public void a(int status, String description) {
        onError(status, description);
    }
}
