/*
 * Recycler list item that binds a Sale69Mo to an OrderingSaleActivityHolder, optionally gives the
 * row a rounded white background, and logs a goods exposure keyed by its position.
 */
package com.taobao.movie.android.app.order.ui.item;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.integration.order.model.Sale69Mo;
import com.taobao.movie.android.trade.R;

import unnamed.ResourceUtils;
import unnamed.ShapeBuilder;
import unnamed.DensityUtil;
import unnamed.UtTracker;

/**
 * 营销活动确认订单页
 *
 */

public class SaleActivityItem extends RecyclerDataItem<OrderingSaleActivityHolder, Sale69Mo> {
    private int position;//出现的顺序
    private boolean highlight;//为true时设置白色圆角背景

    /**
     * This constructor leaves highlight false, so the row gets no background.
     */
    public SaleActivityItem(Sale69Mo data, int position) {
        super(data);
        setDirty(true);
        this.position = position;
    }

    public SaleActivityItem(Sale69Mo data, int position, boolean highlight) {
        super(data);
        setDirty(true);
        this.position = position;
        this.highlight = highlight;
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_ordering_frag_payment_tool_item_sale_activity;
    }

    @Override
    public void onBindViewHolder(OrderingSaleActivityHolder holder) {
        OrderingSaleActivityHolder saleActivityHolder = holder;
        // Holders are recycled, so the else branch clears the background explicitly; otherwise a
        // plain item could keep the white shape from an earlier highlighted binding.
        if (highlight) {
            ShapeBuilder.create()
                    .corners(0, 0, DensityUtil.dpToPx(9), DensityUtil.dpToPx(9))
                    .solidColor(ResourceUtils.getColor(R.color.white))
                    .applyTo(saleActivityHolder.itemView);
        } else {
            saleActivityHolder.itemView.setBackground(null);
        }
        Sale69Mo data = (Sale69Mo) getData();
        saleActivityHolder.renderDate(data);
        // The spm index is zero-based while the order param keeps the raw position, so position 1
        // logs goods.dgoods_0 with order "1".
        UtTracker.instance.exposure(saleActivityHolder.itemView).eventId("GoodsExpose")
                .spm("goods.dgoods_" + (position - 1))
                .param("order", position +"")
                .commit();

    }
}
