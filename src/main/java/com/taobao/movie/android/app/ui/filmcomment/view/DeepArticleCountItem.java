/*
 * Shows an article-count row. The Integer passed to the constructor is kept as the item's data,
 * and each bind formats it between a fixed prefix and a fixed suffix in the count text view.
 */
package com.taobao.movie.android.app.ui.filmcomment.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.ui.filmcomment.CommentConstants;
import com.taobao.movie.android.home.R;

import unnamed.StringBuilderUtil2;

public class DeepArticleCountItem extends RecyclerExtDataItem implements CommentConstants {
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView countText;

        public ViewHolder(View itemView) {
            super(itemView);
            countText = itemView.findViewById(R.id.comments_counts_text);
        }

    }

    public DeepArticleCountItem(Integer data, OnItemEventListener onItemEventListener) {
        super(data, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_deep_article_counts;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder vh = (ViewHolder) holder;
        // The constructor takes an Integer, so the data is cast back to Integer before formatting.
        // For example, a count of 3 gives "有3条电影解读".
        vh.countText.setText(StringBuilderUtil2.createBuilder("有")
                .append(((Integer) data).toString())
                .append("条电影解读")
                .toString());
    }
}
