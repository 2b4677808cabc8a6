/*
 * A single listener type that forwards a click to one of six static MyTicketItem handlers, passing
 * the ticket item, a captured TextView and the clicked view. The two constructors set the same
 * three final fields; they differ only in parameter order.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.app.ui.product.item.MyTicketItem;

/**
 * index picks the MyTicketItem handler (what MyTicketItem passes): 0 cinema name, 1 pay, 2 cancel
 * pay, 3 more, 4 ticket detail; any other value (5) is the refund progress button.
 */
public final class TicketClickListener implements View.OnClickListener {
    public TicketClickListener(MyTicketItem myTicketItem, TextView textView, int i) {
        this.index = i;
        ticketItem = myTicketItem;
        this.textView = textView;
    }

    /**
     * Same result as the other constructor with the first two parameters swapped; the listener
     * behaves identically.
     */
    public TicketClickListener(TextView textView, MyTicketItem myTicketItem, int i) {
        this.index = i;
        this.textView = textView;
        ticketItem = myTicketItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                MyTicketItem.onCinemaNameClick(ticketItem, this.textView, view);
                return;
            case 1:
                MyTicketItem.onSaleUnpayClick(ticketItem, this.textView, view);
                return;
            case 2:
                MyTicketItem.onCancelPayClick(ticketItem, this.textView, view);
                return;
            // Handlers 3 and 4 take the TextView before the item, unlike the rest; each call must
            // match its handler's parameter order.
            case 3:
                MyTicketItem.onMoreClick(this.textView, ticketItem, view);
                return;
            case 4:
                MyTicketItem.onTicketDetailClick(this.textView, ticketItem, view);
                return;
            default:
                MyTicketItem.onRefundProgressClick(ticketItem, this.textView, view);
                return;
        }
    }

    /**
     * All state is final and set once in a constructor, so a listener always dispatches to the
     * same handler.
     */
    public final int index;
    public final TextView textView;
    public final MyTicketItem ticketItem;
}
