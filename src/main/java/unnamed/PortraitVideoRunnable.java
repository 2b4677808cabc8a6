/*
 * Defers one action on an MVPortraitVideoController: the int given at construction picks which
 * Companion method run() calls with the stored controller, so one Runnable class serves four
 * different tasks.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.MVPortraitVideoController;

public final class PortraitVideoRunnable implements Runnable {

    public final int action;
    public final MVPortraitVideoController portraitVideoController;

    public PortraitVideoRunnable(MVPortraitVideoController controller, int i) {
        this.action = i;
        this.portraitVideoController = controller;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // 0 calls retryPlay, 1 showInfoBanner and 2 applyImmerseOn; any other value, such as 3 or
        // -1, falls to restoreImmerse.
        switch (action) {
            case 0:
                MVPortraitVideoController.Companion.retryPlay(portraitVideoController);
                return;
            case 1:
                MVPortraitVideoController.Companion.showInfoBanner(portraitVideoController);
                return;
            case 2:
                MVPortraitVideoController.Companion.applyImmerseOn(portraitVideoController);
                return;
            default:
                MVPortraitVideoController.Companion.restoreImmerse(portraitVideoController);
                return;
        }
    }
}
