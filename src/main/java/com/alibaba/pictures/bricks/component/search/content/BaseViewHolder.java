/*
 * Base for RecyclerView holders that bind a typed item at a given list position.
 */
package com.alibaba.pictures.bricks.component.search.content;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * attachToRoot is false so RecyclerView adds the row itself; parent only supplies layout
     * params.
     */
    public static View inflateItemView(Context context, ViewGroup parent, int layoutResId) {
        return LayoutInflater.from(context).inflate(layoutResId, parent, false);
    }

    public abstract void bindView(T t, int position);

}
