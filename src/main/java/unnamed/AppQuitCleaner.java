package unnamed;

import com.taobao.movie.android.overlay.OverlayTaskManager;

/**
 * Drops what the main page's overlay queue still holds when the user quits.
 */
public final class AppQuitCleaner {

    private AppQuitCleaner() {
    }

    public static void release() {
        OverlayTaskManager.getInstance().reset();
    }
}
