/*
 * View holder for sticky rows, adding a public shadowHolder slot to CustomRecyclerViewHolder.
 */
package com.taobao.listitem.recycle;

import android.view.View;

public class StickViewHolder<ITEM extends RecyclerDataItem> extends CustomRecyclerViewHolder<ITEM>  {

    public CustomRecyclerViewHolder shadowHolder;

    public StickViewHolder(View itemView) {
        super(itemView);
    }
}
