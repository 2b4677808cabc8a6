package unnamed;

import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.app.ui.product.item.MyTicketItem;

/**
 * index picks the MyTicketItem handler. Values 0 to 4 map to distinct handlers, and any other
 * value falls through to onItemActionClick.
 */
public final class TicketClickListener implements View.OnClickListener {
    public TicketClickListener(MyTicketItem myTicketItem, TextView textView, int i) {
        this.index = i;
        ticketItem = myTicketItem;
        this.textView = textView;
    }

    /**
     * Sets the same fields as the other constructor; only the parameter order differs.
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
                MyTicketItem.onItemClick(ticketItem, this.textView, view);
                return;
            case 1:
                MyTicketItem.onItemTextClick(ticketItem, this.textView, view);
                return;
            case 2:
                MyTicketItem.onCancelPayClick(ticketItem, this.textView, view);
                return;
            case 3:
                MyTicketItem.onTextClick(this.textView, ticketItem, view);
                return;
            case 4:
                MyTicketItem.onTextActionClick(this.textView, ticketItem, view);
                return;
            default:
                MyTicketItem.onItemActionClick(ticketItem, this.textView, view);
                return;
        }
    }

    public final int index;
    public final TextView textView;
    public final MyTicketItem ticketItem;
}
