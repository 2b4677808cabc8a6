/*
 * Renders a tappable entrance row. The string passed in becomes the item's data and is shown in
 * the detail text view. Each bind attaches a new CommentEntranceClickListener that is given this
 * item, so taps are handled there.
 */
package com.taobao.movie.android.app.ui.filmcomment.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.ui.filmcomment.CommentConstants;
import com.taobao.movie.android.home.R;

public class CommentEntranceItem extends RecyclerExtDataItem implements CommentConstants {
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView filmDetailText;

        public ViewHolder(View itemView) {
            super(itemView);
            filmDetailText = itemView.findViewById(R.id.comment_film_detail_text);
        }
    }

    public CommentEntranceItem(String data, OnItemEventListener onItemEventListener) {
        super(data, onItemEventListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_adapter_the_comment_entrance;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder vh = (ViewHolder) holder;
        vh.filmDetailText.setText((CharSequence) data);
        // A fresh listener is set on every bind because a recycled item view may still hold the
        // listener of a different item.
        vh.itemView.setOnClickListener(new CommentEntranceClickListener(this));
    }
}
