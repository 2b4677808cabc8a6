/*
 * A list row that carries no data and only inflates the divider layout. It passes null to the
 * parent item and binds nothing, so every instance renders the same separator.
 */
package com.taobao.movie.android.app.search;

import android.view.View;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.trade.R;

public class DividerItem extends RecyclerExtDataItem<DividerItem.ViewHolder, Object> {

    public DividerItem() {
        super(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.divider_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder) {
        // a plain divider has nothing to bind
    }

    public static class ViewHolder extends CustomRecyclerViewHolder{

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
