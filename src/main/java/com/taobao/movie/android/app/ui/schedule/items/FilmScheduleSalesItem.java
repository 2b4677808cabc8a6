/*
 * Schedule row for one Sale69Mo sale item, drawn on the inflated shortcut layout through
 * ScheduleSaleItemView. Each bind paints a white background, rounded on one side when the
 * constructor's rounded flag is set, builds a fresh ScheduleSaleItemView over the holder's item
 * view, renders the sale with a click callback and sends a GoodsExpose exposure event. Clicks go
 * through the static onClickItem to the ISalesClick given at construction.
 */
package com.taobao.movie.android.app.ui.schedule.items;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.ui.schedule.widget.ScheduleSaleItemView;
import com.taobao.movie.android.app.ui.schedule.widget.ScheduleSalesContainer;
import com.taobao.movie.android.integration.order.model.Sale69Mo;
import com.taobao.movie.android.trade.R;

import unnamed.ResourceUtils;
import unnamed.ShapeBuilder;
import unnamed.StringBuilderUtil2;
import unnamed.UtTracker;

public class FilmScheduleSalesItem extends RecyclerExtDataItem implements ScheduleItemConstants {
    public static class ViewHolder extends CustomRecyclerViewHolder {
        private View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public FilmScheduleSalesItem(Sale69Mo data, ScheduleSalesContainer.ISalesClick salesClickListener, boolean rounded) {
        super(data, null);
        this.salesClickListener = salesClickListener;
        this.rounded = rounded;
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_ordering_frag_payment_tool_item_sale_shortcut;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // 白色背景，按需加圆角
        if (rounded) {
            int radius = (int) ResourceUtils.getDimension2(R.dimen.normal_page_item_round_radius);
            ShapeBuilder.create().setColor(Color.WHITE).setCornerRadii(0, 0, radius, radius).applyTo(viewHolder.itemView);
        } else {
            ShapeBuilder.create().setColor(Color.WHITE).applyTo(viewHolder.itemView);
        }

        // A new wrapper is made on every bind rather than kept in the holder, so this class reuses
        // nothing of it across binds.
        ScheduleSaleItemView contentView = new ScheduleSaleItemView(viewHolder.itemView, viewHolder.itemView.getContext());
        contentView.needUseNewStyle = true;
        // Turns the data's index into a zero-based position: index 3 gives 2, and a null index
        // gives 0.
        contentView.index = ((Sale69Mo) data).index != null ? ((Sale69Mo) data).index - 1 : 0;
        contentView.renderData(((Sale69Mo) data), v -> onClickItem(this, v), true);
        // The spm suffix uses the same index minus one (index 3 gives goods.dgoods_2), while the
        // order param keeps the raw value "3"; with a null index the order param is null.
        UtTracker.INSTANCE.exposeView(viewHolder.itemView)
                .setExposeName("GoodsExpose")
                .setSpm(StringBuilderUtil2.createBuilder("goods.dgoods_")
                        .append(((Sale69Mo) data).index == null ? null : ("" + (((Sale69Mo) data).index - 1)))
                        .toString())
                .setItemId(((Sale69Mo) data).id)
                .addParam("order", ((Sale69Mo) data).index != null ? ("" + ((Sale69Mo) data).index) : null)
                .send();

    }

    /**
     * Does nothing when no ISalesClick was given; the clicked view is ignored and the item's own
     * data, cast to Sale69Mo, is passed on.
     */
    public static void onClickItem(FilmScheduleSalesItem item, View v) {
        if (item.salesClickListener != null) {
            item.salesClickListener.onItemClick((Sale69Mo) item.data);
        }
    }

    private boolean rounded;
    ScheduleSalesContainer.ISalesClick salesClickListener;
}
