/*
 * A recycler view holder whose constructor only hands the item view to its base class, adding no
 * other behaviour.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.view.View;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;

public class OrderingEmptyButtomHolder extends CustomRecyclerViewHolder {
    public OrderingEmptyButtomHolder(View itemView) {
        super(itemView);
    }
}
