/*
 * Shows a clickable promotion hint in the order list when the payment solution's best item carries
 * a recommendation. A tap on the hint posts an OrderPageRefreshEvent with flag 1 and records a
 * tracking click.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.app.order.ui.event.OrderPageRefreshEvent;
import com.taobao.movie.android.integration.order.model.OrderingPaymentState;
import com.taobao.movie.android.trade.R;

import unnamed.UtTracker2;

public class MarketTitleltemHolder extends CustomRecyclerViewHolder {
    private static transient ISurgeon $surgeonFlag;
    public TextView refundGroup;
    public MarketTitleltemHolder(View itemView) {
        super(itemView);

        refundGroup = itemView.findViewById(R.id.refund_group);
    }

    /**
     * A null state or a null paymentSolutionCacVO leaves refundGroup exactly as it was, including
     * any visibility and click listener set by an earlier call.
     */
    public void renderData(OrderingPaymentState state) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, state});
            return;
        }
        if (state != null && state.paymentSolutionCacVO != null) {
            if (state.paymentSolutionCacVO.bestPaymentItem != null
                    && !TextUtils.isEmpty(state.paymentSolutionCacVO.bestPaymentItem.recommendText)
                    && state.paymentSolutionCacVO.bestPaymentItem.recommendStatus == 1) {
                refundGroup.setVisibility(View.VISIBLE);
                // Strips only literal <b> and </b> tags, so "<b>Save 5</b> now" becomes "Save 5
                // now".
                refundGroup.setText(state.paymentSolutionCacVO.bestPaymentItem.recommendText.replace("<b>", "").replace("</b>", ""));

                //点击事件
                refundGroup.setOnClickListener(v -> {
                    OrderPageRefreshEvent event = new OrderPageRefreshEvent();
                    event.setFlag(1);
                    event.post();
                    UtTracker2.trackControl("ChangePromotionClick");
                });
            }else {
                // A missing bestPaymentItem, empty text or a recommendStatus other than 1 hides
                // the hint; any earlier click listener stays attached to the hidden view.
                refundGroup.setVisibility(View.GONE);
            }
        }
    }
}
