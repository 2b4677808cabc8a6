/*
 * Binds the sale-goods price summary row from a SaleItemVO. It shows the total and an optional
 * mcard total, then a line built by OrderViewHelper.buildTicketCountText from counts taken over
 * saleList. renderData tallies the items by saleFlag and passes the counts, the refundable flag
 * and the first regular item to that helper. It renders the returned text as HTML, or clears the
 * line when the text comes back empty.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.integration.order.model.Sale69Mo;
import com.taobao.movie.android.integration.order.model.SaleItemVO;
import com.taobao.movie.android.trade.R;

import unnamed.ColorTheme;
import unnamed.OrderViewHelper;
import unnamed.DensityUtil;
import unnamed.ResourceUtils;
import unnamed.CollectionUtils6;
import unnamed.ShapeBuilder;

public class OrderingSalePriceHolder extends CustomRecyclerViewHolder {
    private static transient ISurgeon $surgeonFlag;
    public TextView mcardTotalAmountView;
    public TextView saleView;
    public TextView totalAmountPrefixView;
    public TextView totalAmountView;

    public OrderingSalePriceHolder(View view) {
        super(view);
        this.totalAmountView = view.findViewById(R.id.block_total_amount);
        this.totalAmountPrefixView = view.findViewById(R.id.block_total_amount_prefix);
        this.saleView = view.findViewById(R.id.block_sale_select_area_used);
        this.mcardTotalAmountView = view.findViewById(R.id.block_total_mcard_amount);
        // Same white shape as the payment total row: the first two corner radii are 0 and the last
        // two are 9 dp.
        ShapeBuilder shapeBuilder = ShapeBuilder.create().corners(0.0f, 0.0f, DensityUtil.dp2px(9.0f), DensityUtil.dp2px(9.0f)).solidColor(ResourceUtils.getColor(R.color.white));
        View rootView = this.itemView;
        shapeBuilder.applyTo(rootView);
        this.totalAmountView.setTextColor(ColorTheme.primaryColor());
        this.totalAmountPrefixView.setTextColor(ColorTheme.primaryColor());
    }

    public void renderData(SaleItemVO saleItemVO) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, saleItemVO});
        } else if (saleItemVO == null || this.itemView == null || this.itemView.getContext() == null) {
        } else {
            // Unlike OrderingPriceTotalHolder, a null saleAmount clears the total instead of
            // keeping the old text.
            Integer saleAmount = saleItemVO.saleAmount;
            if (saleAmount != null) {
                this.totalAmountView.setText(CollectionUtils6.formatPrice(saleAmount.intValue()));
            } else {
                this.totalAmountView.setText("");
            }
            if (saleItemVO.virtualAmout != null) {
                this.mcardTotalAmountView.setText(this.itemView.getContext().getString(R.string.ordering_selector_mcard_price) + CollectionUtils6.formatPrice(saleItemVO.virtualAmout.intValue()));
                this.mcardTotalAmountView.setVisibility(View.VISIBLE);
            } else {
                this.mcardTotalAmountView.setVisibility(View.GONE);
            }
            // counts of items with saleFlag 1 (regular) and saleFlag 2 or 3 (special)
            int regularCount = 0;
            Sale69Mo firstRegular = null;
            int specialCount = 0;
            int regularSum = 0;
            if (!CollectionUtils6.isEmpty(saleItemVO.saleList)) {
                specialCount = 0;
                // Items whose getFormatCount() is 0 or less are skipped entirely. Example: flag 1
                // with count 2, flag 3 with count 1, flag 1 with count 0 and flag 2 with count 3
                // give regularCount 2 and specialCount 4, with the first item as firstRegular. A
                // null saleFlag adds to neither count.
                for (Sale69Mo item : saleItemVO.saleList) {
                    if (item.getFormatCount() > 0) {
                        Integer saleFlag = item.saleFlag;
                        if (saleFlag != null && (saleFlag.intValue() == 2 || item.saleFlag.intValue() == 3)) {
                            specialCount += item.getFormatCount();
                        }
                        Integer regularFlag = item.saleFlag;
                        if (regularFlag != null && regularFlag.intValue() == 1) {
                            regularSum += item.getFormatCount();
                            // firstRegular keeps the first flag-1 item with a positive count, not
                            // the one with the largest count.
                            if (firstRegular == null) {
                                firstRegular = item;
                            }
                        }
                    }
                }
                // When CollectionUtils6.isEmpty reports the list empty, both counts stay 0 and
                // firstRegular reaches the helper as null.
                regularCount = regularSum;
            }
            String buildTicketCountText = OrderViewHelper.buildTicketCountText(this.itemView.getContext(), regularCount, specialCount, saleItemVO.saleRefundable, firstRegular);
            if (!TextUtils.isEmpty(buildTicketCountText)) {
                // The helper's result is parsed as HTML, so any markup it contains styles the
                // line.
                this.saleView.setText(Html.fromHtml(buildTicketCountText));
            } else {
                this.saleView.setText("");
            }
        }
    }
}
