/*
 * A Runnable that, when run, calls one of three static exposure-tracking methods on
 * TinyRedPacketItem for the item and view holder it was created with.
 */
package unnamed;

import com.taobao.movie.android.app.home.redpacket.TinyRedPacketItem;

public final class TinyRedPacketRunnable implements Runnable {
    public final TinyRedPacketItem item;
    public final TinyRedPacketItem.ViewHolder holder;
    public final int type;

    public TinyRedPacketRunnable(TinyRedPacketItem tinyRedPacketItem, TinyRedPacketItem.ViewHolder viewHolder, int i) {
        this.type = i;
        this.item = tinyRedPacketItem;
        this.holder = viewHolder;
    }

    @Override
    public final void run() {
        // 0 tracks the item exposure and 1 the draw button. Any other value tracks the use button.
        switch (this.type) {
            case 0:
                TinyRedPacketItem.trackItemExpose(this.item, this.holder);
                return;
            case 1:
                TinyRedPacketItem.trackDrawButtonExpose(this.item, this.holder);
                return;
            default:
                TinyRedPacketItem.trackUseButtonExpose(this.item, this.holder);
                return;
        }
    }
}
