/*
 * Shows a single message row in a RecyclerView comment list, using the item's data as the text of
 * the error layout's text view.
 */
package com.taobao.movie.android.app.ui.filmcomment.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.home.R;

public class CommentErrorItem extends RecyclerExtDataItem {
    protected CommentErrorItem() {
        super(null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindContent((ViewHolder) holder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_adapter_error_comment;
    }


    public void bindContent(ViewHolder holder) {
        // Data must be a CharSequence, or this cast throws when the row binds.
        holder.emptyText.setText((CharSequence) data);
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView emptyText;

        public ViewHolder(View itemView) {
            super(itemView);
            // The layout from getLayoutId must contain comment_empty_text, otherwise emptyText
            // stays null and bindContent fails.
            this.emptyText = itemView.findViewById(R.id.comment_empty_text);
        }
    }
}
