/*
 * Runs the two hot-patch manager calls in order off the caller's thread, so init returns without
 * waiting for them.
 */
package unnamed;

import com.taobao.updatecenter.hotpatch.HotPatchManager;

final class HotPatchThread extends Thread {
    @Override
    public void run() {
        HotPatchManager.a().b();
        HotPatchManager.a().a("android_movie_hotpatch");
    }
}
