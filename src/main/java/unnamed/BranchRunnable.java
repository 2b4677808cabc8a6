/*
 * Runnable that sends one of two player events for a BaseYoukuPlayer through
 * BaseYoukuPlayer.PlayerEventForwarder. Kind 0 forwards arg1 as an error, and any other kind
 * forwards it as a position change.
 */
package unnamed;

public final class BranchRunnable implements Runnable {

    public final BaseYoukuPlayer owner;
    public final int arg1;

    public final int kind;

    public BranchRunnable(BaseYoukuPlayer baseYoukuPlayer, int arg1, int kind) {
        this.kind = kind;
        this.owner = baseYoukuPlayer;
        this.arg1 = arg1;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BaseYoukuPlayer.PlayerEventForwarder.dispatchError(owner, arg1);
                break;
            default:
                BaseYoukuPlayer.PlayerEventForwarder.dispatchPositionChange(owner, arg1);
        }
    }
}
