package unnamed;

import com.taobao.updatecenter.hotpatch.HotPatchManager;

final class HotPatchThread extends Thread {
    @Override
    public void run() {
        HotPatchManager.getInstance().startHotPatch();
        HotPatchManager.getInstance().queryNewHotPatch("android_movie_hotpatch");
    }
}
