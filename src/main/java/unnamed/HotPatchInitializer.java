package unnamed;

import android.app.Application;

import com.taobao.updatecenter.hotpatch.HotPatchManager;

public class HotPatchInitializer {

    public static void init(Application application) {
        HotPatchManager.getInstance().appendInit(application, MovieSdk.getInstance().getAppVersion(), null);
        HotPatchManager.getInstance().setPatchStateListener(new HotPatchListener());
        // Start and query run on a new thread, so init returns without waiting on them.
        new HotPatchThread().start();
    }
}
