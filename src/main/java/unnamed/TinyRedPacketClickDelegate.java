/*
 * A single click listener type serves three TinyRedPacketActivity buttons, chosen by the mode
 * fixed at construction. Mode 0 forwards to the prize-draw handler, 1 to the packet-draw handler
 * and any other value to the close handler, each receiving the activity and the clicked view.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.home.redpacket.TinyRedPacketActivity;

public final class TinyRedPacketClickDelegate implements View.OnClickListener {
    public final int mode;
    public final TinyRedPacketActivity activity;

    public TinyRedPacketClickDelegate(TinyRedPacketActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(this.mode) {
            case 0: {
                TinyRedPacketActivity.onPrizeDrawClick(this.activity, view);
                return;
            }
            case 1: {
                TinyRedPacketActivity.onPacketDrawClick(this.activity, view);
                return;
            }
            default: {
                TinyRedPacketActivity.onCloseButtonClick(this.activity, view);
            }
        }
    }
}
