/*
 * Binds a single footer row with a fixed title. A tap anywhere on the row reports event 11 to the
 * item's listener.
 */
package com.taobao.movie.android.commonui.item.article;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;

import unnamed.BaseListItem;

public class ArticleMagicCommentMoreItem extends BaseListItem {
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onEvent(11);
        }
    };

    public ArticleMagicCommentMoreItem(ArticleResult data, ItemEventListener listener) {
        super(data, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_recycle_item_more_magic_tips;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        // The cast needs the holder to be ArticleMagicCommentMoreItem.ViewHolder; any other type
        // throws ClassCastException.
        ViewHolder vh = (ViewHolder) holder;
        bindMoreTips(vh);
    }

    public void bindMoreTips(ViewHolder vh) {
        // The text does not depend on the item data. The click listener is set again on each bind,
        // so a recycled row reports this item's event.
        vh.tv_title.setText("一日 · 壹评");
        vh.itemView.setOnClickListener(clickListener);
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView tv_title;

        public ViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_article_more_magic_tip);
        }
    }

}
