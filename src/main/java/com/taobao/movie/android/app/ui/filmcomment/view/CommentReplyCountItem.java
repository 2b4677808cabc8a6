/*
 * Shows a reply-count header row typed to an Integer count. Binding writes the count plus a fixed
 * suffix into the text view and always hides the divider. setCount replaces the stored count and
 * rebinds the currently bound holder, so the visible text updates in place without an adapter
 * refresh.
 */
package com.taobao.movie.android.app.ui.filmcomment.view;

import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.ui.filmcomment.CommentConstants;
import com.taobao.movie.android.home.R;

import unnamed.StringBuilderUtil2;

public class CommentReplyCountItem extends RecyclerExtDataItem<CommentReplyCountItem.ViewHolder, Integer>
        implements CommentConstants {
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView countText;
        public View dividerView;

        public ViewHolder(View itemView) {
            super(itemView);
            dividerView = itemView.findViewById(R.id.reply_counts_divider);
            countText = itemView.findViewById(R.id.reply_person_counts_text);
        }

    }

    public CommentReplyCountItem(int count, OnItemEventListener onItemEventListener) {
        super(count, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_adapter_reply_counts;
    }

    @Override
    public void onBindViewHolder(ViewHolder vh) {
        // The empty prefix means nothing comes before the number. For example, a count of 12
        // yields the text "12条评论".
        vh.countText.setText(StringBuilderUtil2.createBuilder("")
                .append(data.toString())
                .append("条评论")
                .toString());
        vh.dividerView.setVisibility(View.GONE);

    }

    public void setCount(int count) {
        data = count;
        // Refresh the bound view, if any
        if (boundHolder == null) {
            // With no bound holder the new count is only stored, and it appears at the next bind.
            return;
        }
        onBindViewHolder((ViewHolder) boundHolder);
    }
}
