/*
 * Binds a String item to an item view that must itself be a TextView; the constructor casts
 * itemView and throws ClassCastException for any other view.
 */
package com.taobao.movie.android.arch;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * 简单的文字
 */
public class SimpleTextViewHolder extends RecyclerAdapter.BindViewHolder<String> {

    TextView txt;

    public SimpleTextViewHolder(View itemView, RecyclerAdapter<String> adapter) {
        super(itemView, adapter);
        this.txt = (TextView) itemView;
    }

    @Override
    public void bindData(@Nullable String data) {
        txt.setText(data);
    }
}
