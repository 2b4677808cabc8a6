/*
 * List item that writes its String data into a title TextView and takes no listener. The holder
 * looks the view up once when it is created, so each bind only sets text.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.home.R;

import unnamed.EventItem;
import unnamed.ItemViewHolder;

public class ArticleTitleItem extends EventItem<ArticleTitleItem.ViewHolder, String> {

    public ArticleTitleItem(String data) {
        super(data);
    }

    @Override
    public void bindViewHolder(ViewHolder holder) {
        holder.title.setText(getData());
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_ui_frag_ordering_result_article_title_item;
    }

    public static class ViewHolder extends ItemViewHolder {
        public TextView title;

        public ViewHolder(View itemView) {
            super(itemView);

            // Expects the item layout to contain a view with this id.
            title = itemView.findViewById(R.id.title);
        }
    }

}
