/*
 * A list item whose only data is the integer given to the constructor. That integer is also
 * returned as its layout id, and binding does nothing, so each row just shows that layout
 * unchanged.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.view.View;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;

public class SpaceItem extends RecyclerExtDataItem<SpaceItem.ViewHolder, Integer> {

    private int height;

    public SpaceItem(int height) {
        super(height);
        this.height = height;
    }

    @Override
    public int getLayoutId() {
        return height;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {

    }

    public static class ViewHolder extends CustomRecyclerViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
