package unnamed;

import android.os.SystemClock;

/**
 * Notes when a page opened from outside (a push or a scheme link) has finished creating its
 * content, for launch timing.
 */
public final class PageLaunchHelper {

    private static final PageLaunchHelper INSTANCE = new PageLaunchHelper();

    /** Uptime in ms of the last onPageCreated call; 0 before the first. */
    private long pageCreatedTime;

    private PageLaunchHelper() {
    }

    public static PageLaunchHelper getInstance() {
        return INSTANCE;
    }

    public void onPageCreated() {
        pageCreatedTime = SystemClock.uptimeMillis();
    }
}
