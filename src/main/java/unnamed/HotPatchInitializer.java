/*
 * Sets up the hot-patch manager with the app version and attaches a listener that logs the
 * outcome. It then runs the patch work on a new background thread.
 */
package unnamed;

import android.app.Application;

import com.taobao.updatecenter.hotpatch.HotPatchManager;

public class HotPatchInitializer {

    public static void init(Application application) {
        HotPatchManager.a().a(application, MovieSdk.getInstance().getAppVersion(), null, null);
        HotPatchManager.a().a(new HotPatchListener());
        new HotPatchThread().start();
    }
}
