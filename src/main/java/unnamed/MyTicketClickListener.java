/*
 * Lets one class serve five different click targets of a MyTicketItem. Each instance keeps the
 * item and a type, and onClick forwards the clicked view to the handler that type selects.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.ui.product.item.MyTicketItem;

public final class MyTicketClickListener implements View.OnClickListener {
    public final int type;
    public final MyTicketItem ticketItem;

    public MyTicketClickListener(MyTicketItem ticketItem, int type) {
        this.type = type;
        this.ticketItem = ticketItem;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 to 3 pick the item, refund, share and code handlers; 4 and any other value fall
        // to onMoreClick.
        switch (type) {
            case 0:
                MyTicketItem.onItemClick(ticketItem, view);
                return;
            case 1:
                MyTicketItem.onRefundClick(ticketItem, view);
                return;
            case 2:
                MyTicketItem.onShareClick(ticketItem, view);
                return;
            case 3:
                MyTicketItem.onCodeClick(ticketItem, view);
                return;
            default:
                MyTicketItem.onMoreClick(ticketItem, view);
                return;
        }
    }
}
