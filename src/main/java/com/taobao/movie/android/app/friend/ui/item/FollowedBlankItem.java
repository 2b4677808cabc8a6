/*
 * Supplies a list entry that binds no data and only shows a fixed layout. getView inflates
 * followed_blank_item into the parent. onBindViewHolder hands the holder to bindItem, which writes
 * nothing into it unless $ipChange takes the call.
 */
package com.taobao.movie.android.app.friend.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.home.R;

public class FollowedBlankItem extends RecyclerDataItem {
    private static transient IpChange $ipChange;

    /**
     * Passes null as the item's data, since the layout shows none.
     */
    protected FollowedBlankItem() {
        super(null);
    }

    @Override
    public View getView(View view, ViewGroup viewGroup) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "4192")) {
            return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.followed_blank_item, viewGroup, false);
        }
        return (View) ipChange.ipc$dispatch("4192", new Object[]{this, view, viewGroup});
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        bindItem((ViewHolder) viewHolder);
    }

    public void bindItem(ViewHolder viewHolder) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "4193")) {
            ipChange.ipc$dispatch("4193", new Object[]{this, viewHolder});
        }
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
