/*
 * Sale-activity row: renders a Sale69Mo through OrderingSaleActivityHolder.renderDate and records
 * an exposure keyed by the list position given at construction. When showBadge is set, the row
 * background is first replaced by a white shape. Each method first defers to the $surgeonFlag hook
 * when the hook supports that method's key.
 */
package com.taobao.movie.android.app.order.ui.item;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.kit.ui.shape.ShapeBuilder;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.integration.order.model.Sale69Mo;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.ResHelper;

import unnamed.StringBuilderFactory;

public class OrderingSaleActivityItem extends RecyclerDataItem {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Used only for the exposure's spm suffix and its order property.
     */
    private int position;
    /**
     * Left false by the two-argument constructor, which skips the white background shape.
     */
    private boolean showBadge;

    public OrderingSaleActivityItem(Sale69Mo sale69Mo, int position) {
        super(sale69Mo);
        setNeedsRebind(true);
        this.position = position;
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "2") ? ((Integer) surgeon.surgeon$dispatch("2", new Object[]{this})).intValue() : R.layout.order_ordering_frag_payment_tool_item_sale_activity;
    }

    public OrderingSaleActivityItem(Sale69Mo sale69Mo, int position, boolean showBadge) {
        super(sale69Mo);
        setNeedsRebind(true);
        this.position = position;
        this.showBadge = showBadge;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        if (showBadge) {
            // The first two corner radii are 0 and the last two are 9dp, each converted to whole
            // pixels.
            ShapeBuilder.create().cornerRadii(0.0f, 0.0f, DisplayUtil.dpToPxInt(9.0f), DisplayUtil.dpToPxInt(9.0f)).color(ResHelper.getColor(R.color.white)).into(holder.itemView);
        }
        ((OrderingSaleActivityHolder)holder).renderDate((Sale69Mo)getData());
        // The spm uses position minus one and order uses position. For example, position 3 gives
        // "goods.dgoods_2" with order "3". This is sent on every bind.
        DogCat.INSTANCE.newExposure(holder.itemView).controlName("GoodsExpose").spm(StringBuilderFactory.create("goods.dgoods_").append(position - 1).toString())
                .property("order", "" + position).expose();
    }
}
