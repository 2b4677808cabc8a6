/*
 * List item for the top of the exchange-ticket popup: it shows the data string as a message and
 * forwards close-button taps to the listener given at construction.
 */
package com.taobao.movie.android.app.ui.schedule.items;

import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.trade.R;

import unnamed.BaseCouponItem;
import unnamed.ItemViewHolder;

public class ExchangeTicketPopupTopItem extends BaseCouponItem<String> {
    private OnCloseButtonClick closeListener = null;

    public ExchangeTicketPopupTopItem(String data, int count, boolean needCount, OnCloseButtonClick closeListener) {
        super(data, count, needCount);
        this.closeListener = closeListener;
    }

    @Override
    protected void bindView(ItemViewHolder holder) {
        TextView topMsgTxt = holder.itemView.findViewById(R.id.top_msg_txt);
        topMsgTxt.setText(data);

        View closeBtn = holder.findViewById(R.id.close_btn);
        // The listener is read when the tap happens, so it must be non-null by then.
        closeBtn.setOnClickListener(v -> closeListener.onCloseBtnClick());
    }

    @Override
    public int getLayoutId() {
        return R.layout.exchange_ticket_popup_top_item_layout;
    }

    /**
     * Callback the popup owner implements to close the popup.
     */
    public interface OnCloseButtonClick {
        void onCloseBtnClick();
    }
}
