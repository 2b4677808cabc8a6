package unnamed;

import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.SmartVideoNewPlayController;

/**
 * The player controller's delayed immersion switch: kind 0 enters immersion (the controls hide),
 * any other kind leaves it.
 */
public final class ImmerseTask implements Runnable {
    public final SmartVideoNewPlayController controller;
    public final int kind;

    public ImmerseTask(SmartVideoNewPlayController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            SmartVideoNewPlayController.applyImmerseOn(controller);
        } else {
            SmartVideoNewPlayController.applyImmerseOff(controller);
        }
    }
}
