package unnamed;

/**
 * The height of the status bar, in pixels.
 */
public final class StatusBarManager {

    private StatusBarManager() {
    }

    public static int getStatusBarHeight() {
        return ScreenUtil.getStatusBarHeight(null);
    }
}
