/*
 * Click listener for an exchange-ticket popup item that carries the item and a Context, so the
 * matching static handler receives both along with the clicked view.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.taobao.movie.android.app.ui.schedule.items.ExchangeTicketPopupTicketItem;

public final class ExchangeTicketClickListener implements View.OnClickListener {
    public final int index;

    public final ExchangeTicketPopupTicketItem item;

    public final Context context;

    public ExchangeTicketClickListener(ExchangeTicketPopupTicketItem exchangeTicketPopupTicketItem, Context context, int i) {
        this.index = i;
        this.item = exchangeTicketPopupTicketItem;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 runs the exchange handler, and any other value, for example 1, runs the cancel
        // handler.
        switch (this.index) {
            case 0:
                ExchangeTicketPopupTicketItem.onExchangeClick(this.item, this.context, view);
                return;
            default:
                ExchangeTicketPopupTicketItem.onCancelClick(this.item, this.context, view);
                return;
        }
    }
}
