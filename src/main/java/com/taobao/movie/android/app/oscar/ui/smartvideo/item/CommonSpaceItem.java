/*
 * Renders a blank list row whose height comes from its data. The data is expected to be a String
 * holding a number of dp, which applyDimension turns into pixels for the row's layout params on
 * every bind. The constructor passes null, so while data stays null the row keeps its layout
 * height.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.home.R;

public class CommonSpaceItem extends RecyclerDataItem {

    public static class ViewHolder extends CustomRecyclerViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    private static transient IpChange $ipChange;

    protected CommonSpaceItem() {
        super(null);
    }

    @Override
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "15571") ? ((Integer) ipChange.ipc$dispatch("15571", new Object[]{this})).intValue() : R.layout.chat_space_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder) {

        // Casts without checking, so the holder must be this class's ViewHolder.
        applySpaceHeight((ViewHolder) baseViewHolder);
    }

    public void applySpaceHeight(ViewHolder holder) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "15572")) {
            ipChange.ipc$dispatch("15572", new Object[]{this, holder});
            return;
        }
        if (data == null) {
            return;
        }
        // Example: data "12" on a screen with density 3 gives 36 px. A non-numeric string makes
        // Long.parseLong throw NumberFormatException, and non-String data fails the cast.
        holder.itemView.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Long.parseLong("" + (String) data), holder.itemView.getContext().getResources().getDisplayMetrics());

    }

}
