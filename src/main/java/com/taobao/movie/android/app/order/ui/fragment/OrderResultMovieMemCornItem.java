/*
 * Shows an OrderSuccessMemCornMo as one row of a RecyclerExtDataItem list: createItemView builds a
 * new OrderSuccessMovieMemberCornView from the parent's context, and onBindViewHolder casts the
 * holder's itemView back to that view and refreshes it with the stored data.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.order.ui.widget.OrderSuccessMovieMemberCornView;
import com.taobao.movie.android.integration.order.model.OrderSuccessMemCornMo;

public class OrderResultMovieMemCornItem extends RecyclerExtDataItem<OrderResultMovieMemCornItem.ViewHolder, OrderSuccessMemCornMo> {
    private static transient IpChange $ipChange;

    public OrderResultMovieMemCornItem(OrderSuccessMemCornMo item) {
        super(item);
    }

    @Override // com.taobao.listitem.recycle.RecyclerExtDataItem
    public View createItemView(ViewGroup viewGroup) {
        IpChange ipChange = $ipChange;
        // When AndroidInstantRuntime.support reports a replacement for this method's key, the call
        // goes to $ipChange; otherwise a fresh view is built on each call, with no layout params
        // set here.
        return AndroidInstantRuntime.support(ipChange, "-670230037") ? (View) ipChange.ipc$dispatch("-670230037", new Object[]{this, viewGroup}) : new OrderSuccessMovieMemberCornView(viewGroup.getContext());
    }

    @Override // com.taobao.listitem.recycle.RecyclerExtDataItem
    public void onBindViewHolder(ViewHolder viewHolder) {
        IpChange ipChange = $ipChange;
        // The cast in the else branch relies on itemView being the view made by createItemView; a
        // holder built around any other view would throw ClassCastException.
        if (AndroidInstantRuntime.support(ipChange, "977217476")) {
            ipChange.ipc$dispatch("977217476", new Object[]{this, viewHolder});
        } else {
            ((OrderSuccessMovieMemberCornView) viewHolder.itemView).refreshData(data);
        }
    }

    /**
     * Adds nothing to CustomRecyclerViewHolder; it only gives the generic item type a concrete
     * holder class.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
