package unnamed;

import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.MVYoukuVideoController;

/**
 * The two delayed tasks of {@link MVYoukuVideoController}'s play controls: kind 0 hides them
 * (immerse), kind 1 shows them again.
 */
public final class ControllerTaskRunnable implements Runnable {
    private final MVYoukuVideoController controller;
    private final int kind;

    public ControllerTaskRunnable(MVYoukuVideoController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        controller.applyImmerse(kind == 0);
    }
}
