/*
 * A list item with no data that only supplies the divider layout; binding does nothing unless the
 * $ipChange hook takes over the call.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.home.R;

public class DividerItem extends RecyclerExtDataItem {
    private static transient IpChange $ipChange;

    @Override
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        // When AndroidInstantRuntime.support accepts $ipChange for this key, ipc$dispatch supplies
        // the result instead of the body below; every method in these items starts with the same
        // check.
        if (AndroidInstantRuntime.support(ipChange, "955")) {
            return ((Number) ipChange.ipc$dispatch("955", new Object[]{this})).intValue();
        } else {
            return R.layout.order_ui_divider_item;
        }
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

    public void bindItem(ViewHolder viewHolder) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "956")) {
            ipChange.ipc$dispatch("956", new Object[]{this, viewHolder});
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        // The cast assumes the list built this item's own ViewHolder for its layout.
        bindItem((ViewHolder) viewHolder);
    }

    /**
     * Protected, so only subclasses or classes in this package create it; the data passed up is
     * null.
     */
    protected DividerItem() {
        super(null);
    }
}
