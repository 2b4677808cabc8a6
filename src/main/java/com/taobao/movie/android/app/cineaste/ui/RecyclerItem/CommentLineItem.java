/*
 * Recycler list item that shows the list_line layout and binds no data. It passes null as its data
 * to the base item, and its ViewHolder adds nothing to CustomRecyclerViewHolder.
 */
package com.taobao.movie.android.app.cineaste.ui.RecyclerItem;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.home.R;

public class CommentLineItem extends RecyclerExtDataItem<CommentLineItem.ViewHolder, Object> {
    private static transient IpChange $ipChange;
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Protected, and always created with null data, because the layout shows nothing data-driven.
     */
    protected CommentLineItem() {
        super(null);
    }

    @Override
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        // A supported key returns the hook's layout id instead of the local one.
        if (AndroidInstantRuntime.support(ipChange, "11875")) {
            return ((Integer)ipChange.ipc$dispatch("11875", new Object[]{this})).intValue();
        }
        // The base item inflates this layout before handing a ViewHolder to onBindViewHolder.
        return R.layout.list_line;
    }

    @Override
    public void onBindViewHolder(CommentLineItem.ViewHolder viewHolder) {
        IpChange ipChange = $ipChange;
        // The hook may be called here, but the local bind has no work to skip either way.
        if (AndroidInstantRuntime.support(ipChange, "11876")) {
            ipChange.ipc$dispatch("11876", new Object[]{this, viewHolder});
        }
        // the line layout has no data to bind
    }
}
