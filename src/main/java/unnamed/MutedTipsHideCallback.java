/*
 * Puts two deferred actions behind a single Action: kind 0 hides the mute icon of a
 * MutedTipsLayer, and any other kind runs the seat check of a SelectSeatFragment.
 */
package unnamed;

import com.taobao.movie.android.app.seat.ui.fragment.SelectSeatFragment;

import io.reactivex.functions.Action;

public final class MutedTipsHideCallback implements Action {
    /**
     * Only the constructors set this; it picks the cast that run applies to target, so kind and
     * target type must match.
     */
    public final int kind;
    public final Object target;

    public MutedTipsHideCallback(SelectSeatFragment selectSeatFragment) {
        this.kind = 1;
        this.target = selectSeatFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MutedTipsLayer.hideMuteIcon((MutedTipsLayer) this.target);
                return;
            default:
                SelectSeatFragment.runOrderingSeatsCheckTask((SelectSeatFragment) this.target);
                return;
        }
    }

    public MutedTipsHideCallback(MutedTipsLayer mutedTipsLayer) {
        this.kind = 0;
        this.target = mutedTipsLayer;
    }
}
