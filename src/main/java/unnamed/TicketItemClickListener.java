/*
 * One click listener class serves several ticket-item buttons. The actionId fixed at construction
 * picks which static MyTicketItem handler receives the item and the clicked view: 0 souvenir VIP,
 * 1 souvenir ticket, 2 write cinema comment, 3 read cinema comment.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.ui.product.item.MyTicketItem;

public final class TicketItemClickListener implements View.OnClickListener {

    public final int actionId;
    public final MyTicketItem item;

    public TicketItemClickListener(MyTicketItem myTicketItem, int i) {
        this.actionId = i;
        this.item = myTicketItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                MyTicketItem.onSouvenirVipClick(this.item, view);
                return;
            case 1:
                MyTicketItem.onSouvenirTicketClick(this.item, view);
                return;
            case 2:
                MyTicketItem.onWriteCinemaCommentClick(this.item, view);
                return;
            case 3:
                MyTicketItem.onReadCinemaCommentClick(this.item, view);
                return;
            // Every actionId outside 0 to 3 goes to onCommentClick.
            default:
                MyTicketItem.onCommentClick(this.item, view);
                return;
        }
    }
}
