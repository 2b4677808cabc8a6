/*
 * List item that shows a String in a TextView and attaches a row-wide click listener built from
 * the item itself. The constructor fixes whether the text is shown, and each bindViewHolder call
 * sets the text, applies that visibility and installs a new listener on the holder's root view.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.home.R;

import unnamed.ArticleNumClickListener;
import unnamed.EventItem;
import unnamed.ItemViewHolder;

public class ArticleNumItem extends EventItem<ArticleNumItem.ViewHolder, String> {
    private boolean numVisible;

    public ArticleNumItem(String data, boolean numVisible, EventListener listener) {
        super(data, listener);
        this.numVisible = numVisible;
    }

    @Override
    public void bindViewHolder(ViewHolder holder) {
        holder.num.setText(getData());

        if (numVisible) {
            holder.num.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden text takes no space in the row's layout.
            holder.num.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new ArticleNumClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_ui_frag_ordering_result_article_num_item;
    }

    public static class ViewHolder extends ItemViewHolder {
        public TextView num;

        public ViewHolder(View itemView) {
            super(itemView);

            num = (TextView) itemView.findViewById(R.id.article_num);
        }
    }

}
