/*
 * Shows a list of pay tools in a PayOptionListPanel set to compact style. The click listener is
 * stored on the item and handed to the panel on every bind. It must therefore be set before
 * binding to take effect at once.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.order.ui.widget.PayOptionListPanel;
import com.taobao.movie.android.integration.order.model.PayToolVO;
import com.taobao.movie.android.trade.R;

import java.util.List;

/**
 * 支付方式列表 Item
 */
public class OrderPayOptionItem extends RecyclerExtDataItem<OrderPayOptionItem.ViewHolder, List<PayToolVO>> {
    /**
     * Starts as null and is passed to the panel as is when no listener was set.
     */
    private PayOptionListPanel.OnPayOptionClickListener payOptionClickListener;

    public OrderPayOptionItem(List<PayToolVO> payOptions) {
        super(payOptions, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_pay_option_item;
    }

    @Override
    public void onBindViewHolder(OrderPayOptionItem.ViewHolder vh) {
        ViewHolder holder = (ViewHolder) vh;
        if (data == null) {
            return;
        }

        PayOptionListPanel payOptionListPanel = holder.getPayOptionListPanel();
        // The listener is handed over here together with the list. A listener set after this call
        // reaches the panel only on the next bind.
        payOptionListPanel.setPayOptionList(data, payOptionClickListener);
    }

    /**
     * Only stores the listener. It does not update a row that is already bound.
     */
    public void setPayOptionClickListener(PayOptionListPanel.OnPayOptionClickListener payOptionClickListener) {
        this.payOptionClickListener = payOptionClickListener;
    }

    // ===================================> ViewHolder <=================================

    public static class ViewHolder extends CustomRecyclerViewHolder {
        private PayOptionListPanel payOptionListPanel;

        public ViewHolder(View itemView) {
            super(itemView);
            payOptionListPanel = itemView.findViewById(R.id.pay_option_list_panel);
            // The style is set once in the constructor, so every bind of this holder uses compact
            // rows.
            payOptionListPanel.setItemStyle(PayOptionListPanel.ItemStyle.COMPACT);
        }

        private PayOptionListPanel getPayOptionListPanel() {
            return payOptionListPanel;
        }
    }
}
