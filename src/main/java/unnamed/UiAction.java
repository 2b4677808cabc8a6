/*
 * Rx Action that, when run, calls a static method on the object it was built with: the mute
 * layer's mute action or the seat fragment's ordering-seats check.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.MuteLayer;
import com.taobao.movie.android.app.seat.ui.fragment.SelectSeatFragment;

import io.reactivex.functions.Action;

public final class UiAction implements Action {
    public final int kind;
    /**
     * Typed as Object so that either target type can be stored. The constructor used sets kind,
     * which decides the cast in run.
     */
    public final Object target;

    public UiAction(MuteLayer muteLayer) {
        this.kind = 0;
        this.target = muteLayer;
    }

    public UiAction(SelectSeatFragment selectSeatFragment) {
        this.kind = 1;
        this.target = selectSeatFragment;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                MuteLayer.runMuteAction((MuteLayer) this.target);
                return;
            default:
                SelectSeatFragment.invokeOrderingSeatsCheck((SelectSeatFragment) this.target);
                return;
        }
    }
}
