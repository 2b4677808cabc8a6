package com.taobao.movie.android.commonui.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A view holder bound to one item of type T. Subclasses override either onBind form; by default
 * the positional form passes the item on to onBind(item), which does nothing.
 */
public class CommonViewHolder<T> extends RecyclerView.ViewHolder {

    public CommonViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void onBind(T item) {
    }

    public void onBind(T item, int position) {
        onBind(item);
    }
}
