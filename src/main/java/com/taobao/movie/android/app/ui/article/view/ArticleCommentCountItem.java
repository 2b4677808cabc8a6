/*
 * List row that shows the number of comments for an article. The constructor takes a type string
 * and the count. Binding picks the wording from the type: "TOPIC", matched case-insensitively,
 * yields "discussions" text, and anything else yields "comments" text.
 */
package com.taobao.movie.android.app.ui.article.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.home.R;

import unnamed.AdapterItem2;

public class ArticleCommentCountItem extends AdapterItem2<Integer, RecyclerView.ViewHolder> {

    private String type;

    public ArticleCommentCountItem(String type, Integer data) {
        super(data);
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_article_comment_count_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        // Assumes the holder passed in is this class's ViewHolder; any other holder type throws
        // ClassCastException.
        bindCount((ViewHolder) holder);
    }

    public void bindCount(ViewHolder holder) {
        if ("TOPIC".equalsIgnoreCase(type)) {
            // For example, a count of 12 renders "有12条讨论"; a null count prints "null", because
            // String.valueOf(Object) is used.
            holder.count.setText("有" + String.valueOf(data) + "条讨论");
        } else {
            holder.count.setText("有" + String.valueOf(data) + "条评论");
        }
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView count;

        public ViewHolder(View itemView) {
            super(itemView);
            // The layout must contain a TextView with id article_comment_count, or count stays
            // null.
            count = (TextView) itemView.findViewById(R.id.article_comment_count);
        }
    }
}
