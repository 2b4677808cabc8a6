/*
 * Wraps an OrderSuccessMemCornMo as a list row. It builds its view in code as an
 * OrderSuccessMemberCornView instead of inflating a layout. Binding hands the whole model to that
 * view's refreshData, so all of the row's rendering lives in that view.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.order.ui.widget.OrderSuccessMemberCornView;
import com.taobao.movie.android.integration.order.model.OrderSuccessMemCornMo;

public class OrderResultMemCornItem extends RecyclerExtDataItem<OrderResultMemCornItem.ViewHolder, OrderSuccessMemCornMo> {

    public OrderResultMemCornItem(OrderSuccessMemCornMo data) {
        super(data);
    }

    @Override
    public View createView2(ViewGroup parent) {
        // The view is created with the parent's context and no layout resource, so getLayoutId is
        // not used for this row.
        return new OrderSuccessMemberCornView(parent.getContext());
    }

    @Override
    public void onBindViewHolder(OrderResultMemCornItem.ViewHolder vh) {
        // The cast of itemView below relies on the holder wrapping the view returned by
        // createView2.
        ViewHolder holder = (ViewHolder) vh;
        ((OrderSuccessMemberCornView) holder.itemView).refreshData(data);
    }

    /**
     * The holder looks up no child views, because OrderSuccessMemberCornView fills its own
     * children in refreshData.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
