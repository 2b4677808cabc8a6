/*
 * Renders a text label row: the String given to the constructor is stored as the item's data and
 * written into the title view on each bind.
 */
package com.taobao.movie.android.common.item.article;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;

public class ArticleMagicMarktem extends RecyclerExtDataItem {
    public ArticleMagicMarktem(String data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_article_magic_mark_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The cast to CharSequence holds because the only constructor takes a String; null data
        // leaves the view showing empty text.
        holder.tv_title.setText((CharSequence) data);
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {

        public TextView tv_title;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_article_magic_mark_title);
        }
    }
}
