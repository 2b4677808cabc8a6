/*
 * Binds the order page's payment total row from an OrderingPaymentState. The constructor looks up
 * the text views, paints the item with a white rounded shape and tints the amount texts with the
 * theme's primary colour. renderData then fills them from the state's paymentSolutionCacVO. The
 * savings line shows the best payment item's recommendText, which is tappable for status 1, or,
 * failing that, the original order amount. A second price line appears only when a virtual total
 * is present. On every bind that reaches them, desc, the savings line and the second price line
 * get their visibility set again, so a recycled holder follows the current state.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.app.order.ui.event.OrderPageRefreshEvent;
import com.taobao.movie.android.integration.order.model.BestPaymentItemVo;
import com.taobao.movie.android.integration.order.model.OrderingPaymentState;
import com.taobao.movie.android.integration.order.model.PaymentSolutionCacVO;
import com.taobao.movie.android.trade.R;

import unnamed.ColorTheme;
import unnamed.CodeTextFormatter;
import unnamed.DensityUtil;
import unnamed.ResourceUtils;
import unnamed.CollectionUtils6;
import unnamed.ShapeBuilder;
import unnamed.StringBuilderUtil2;
import unnamed.UtTracker2;
import unnamed.UiUtils;

public class OrderingPriceTotalHolder extends CustomRecyclerViewHolder {
    private static transient ISurgeon $surgeonFlag;
    public TextView desc;
    public TextView totalAmount;
    public TextView totalAmountPrefix;
    public TextView totalMcardAmount;
    public TextView tvSaveRecommend;
    public TextView tvSaveSchedule;

    public OrderingPriceTotalHolder(View view) {
        super(view);
        this.totalAmount = view.findViewById(R.id.block_total_amount);
        this.totalAmountPrefix = view.findViewById(R.id.block_total_amount_prefix);
        this.desc = view.findViewById(R.id.block_total_desc);
        this.totalMcardAmount = view.findViewById(R.id.block_total_mcard_amount);
        this.tvSaveSchedule = view.findViewById(R.id.tv_saving_schedule);
        // The first two corner radii are 0 and the last two are 9 dp, drawn as a solid white shape
        // over the whole item view; OrderingSalePriceHolder builds a similar shape.
        ShapeBuilder shapeBuilder = ShapeBuilder.create().cornerRadii(0.0f, 0.0f, DensityUtil.dp2px(9.0f), DensityUtil.dp2px(9.0f)).solidColor(ResourceUtils.getColor(R.color.white));
        View rootView = this.itemView;
        shapeBuilder.applyTo(rootView);
        this.totalAmount.setTextColor(ColorTheme.primaryColor());
        this.totalAmountPrefix.setTextColor(ColorTheme.primaryColor());
    }

    public void renderData(OrderingPaymentState orderingPaymentState) {
        PaymentSolutionCacVO paymentSolutionCacVO;
        ISurgeon surgeon = $surgeonFlag;
        // When a dispatcher is set in $surgeonFlag and supports key "1", the call and its
        // arguments go to it, and none of the binding below runs.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, orderingPaymentState});
        } else if (orderingPaymentState != null && (paymentSolutionCacVO = orderingPaymentState.paymentSolutionCacVO) != null) {
            View view = this.itemView;
            if (view == null) {
                return;
            }
            // The context is needed below to read the mcard price label string, so a missing item
            // view or context ends the bind before any view changes.
            if (view.getContext() == null) {
                return;
            }
            Integer displayTotalPrice = paymentSolutionCacVO.displayTotalPrice;
            // A null total leaves totalAmount's earlier text in place; otherwise the int goes
            // through CollectionUtils6.formatPrice.
            if (displayTotalPrice != null) {
                this.totalAmount.setText(CollectionUtils6.formatPrice(displayTotalPrice.intValue()));
            }
            // desc is hidden on every bind that gets this far, and nothing here sets its text.
            this.desc.setVisibility(View.GONE);
            BestPaymentItemVo bestPaymentItemVo = paymentSolutionCacVO.bestPaymentItem;
            if (bestPaymentItemVo != null) {
                // With a best payment item, its recommendText decides the savings line: empty text
                // hides it, and otherwise the line is shown after the status branch below has set
                // its text.
                if (!TextUtils.isEmpty(bestPaymentItemVo.recommendText)) {
                    int recommendStatus = bestPaymentItemVo.recommendStatus;
                    // Status 0 shows the plain text and drops any click listener a recycled holder
                    // may carry. Status 1 restyles the text at 12 sp in the secondary blue colour
                    // and makes it tappable.
                    if (recommendStatus == 0) {
                        this.tvSaveSchedule.setText(bestPaymentItemVo.recommendText);
                        this.tvSaveSchedule.setOnClickListener(null);
                    } else if (recommendStatus == 1) {
                        this.tvSaveSchedule.setText(UiUtils.styleText(bestPaymentItemVo.recommendText, DensityUtil.sp2px(12.0f), ResourceUtils.getColor(R.color.tpp_secondary_blue)));
                        this.tvSaveSchedule.setOnClickListener(new View.OnClickListener() {
                            private static transient ISurgeon $surgeonFlag;

                            @Override
                            public void onClick(View clickedView) {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "1")) {
                                    surgeon.surgeon$dispatch("1", new Object[]{this, clickedView});
                                    return;
                                }
                                // A tap posts an OrderPageRefreshEvent with flag 1 to whatever
                                // listens for page refreshes, then records a ChangePromotionClick
                                // control event.
                                OrderPageRefreshEvent orderPageRefreshEvent = new OrderPageRefreshEvent();
                                orderPageRefreshEvent.setFlag(1);
                                orderPageRefreshEvent.post();
                                UtTracker2.trackControl("ChangePromotionClick");
                            }
                        });
                    }
                    this.tvSaveSchedule.setVisibility(View.VISIBLE);
                } else {
                    this.tvSaveSchedule.setVisibility(View.GONE);
                }
            } else if (!TextUtils.isEmpty(paymentSolutionCacVO.preOrderOriAmount)) {
                this.tvSaveSchedule.setVisibility(View.VISIBLE);
                this.tvSaveSchedule.setOnClickListener(null);
                StringBuilder builder = StringBuilderUtil2.newBuilder("原订单金额");
                CodeTextFormatter.appendAndSetText(builder, paymentSolutionCacVO.preOrderOriAmount, this.tvSaveSchedule);
            } else {
                this.tvSaveSchedule.setVisibility(View.GONE);
            }
            // The mcard line is the ordering_selector_mcard_price string followed by formatPrice
            // of the virtual total; a null virtual total hides the line instead, and the early
            // return skips that hide.
            Integer virtualTotalPrice = paymentSolutionCacVO.virtualTotalPrice;
            if (virtualTotalPrice != null) {
                this.totalMcardAmount.setText(this.itemView.getContext().getString(R.string.ordering_selector_mcard_price) + CollectionUtils6.formatPrice(paymentSolutionCacVO.virtualTotalPrice.intValue()));
                this.totalMcardAmount.setVisibility(View.VISIBLE);
                return;
            }
            this.totalMcardAmount.setVisibility(View.GONE);
        }
    }
}
