/*
 * Displays a blank spacer row in the film detail list whose height, in dp, comes from its Integer
 * data and whose place among the blocks comes from an order passed in at construction. The list
 * reads getLayoutId for the layout and getOrder for placement, then calls onBindViewHolder, which
 * resizes the row's root view only when isDataChanged reports new data.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.view.View;
import android.view.ViewGroup;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.app.ui.filmdetail.block.common.BlockOrder;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.DisplayUtil;

public class FilmDetailBlankDividerItem extends FilmDetailDataItem<FilmDetailBlankDividerItem.ViewHolder, Integer> {
    private static transient /* synthetic */ IpChange $ipChange;

    /**
     * The only constructor overwrites this initializer, so getOrder returns the constructor
     * argument.
     */
    private int order = BlockOrder.photoOrder;

    public FilmDetailBlankDividerItem(Integer data, int order) {
        super(data);
        this.order = order;

    }

    @Override
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        // When the runtime supports this method id, the call goes to ipc$dispatch and that result
        // is returned in place of the local body; every method here opens with the same guard.
        if (AndroidInstantRuntime.support(ipChange, "1764598231")) {
            return ((Integer) ipChange.ipc$dispatch("1764598231", new Object[]{this})).intValue();
        }
        return R.layout.oscar_film_detail_divider_blank_block;

    }

    @Override
    public int getOrder() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "631467878")) {
            return ((Integer) ipChange.ipc$dispatch("631467878", new Object[]{this})).intValue();
        }
        return order;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1904775174")) {
            ipChange.ipc$dispatch("1904775174", new Object[]{this, holder});
        } else if (isDataChanged(data)) {
            super.onBindViewHolder(holder);
            holder.view.setVisibility(View.VISIBLE);
            // Null or negative data keeps the layout's own height, and zero collapses the row. If
            // dpToPxFloat(8) returns 24.5f, the row becomes 24 px tall because the int cast drops
            // the fraction.
            if (data != null && data.intValue() >= 0) {

                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                int height = (int) DisplayUtil.dpToPxFloat(data.intValue());
                params.height = height;
                holder.itemView.setLayoutParams(params);
            }

        }
    }


    public static class ViewHolder extends CustomRecyclerViewHolder {
        View view;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
        }
    }
}
