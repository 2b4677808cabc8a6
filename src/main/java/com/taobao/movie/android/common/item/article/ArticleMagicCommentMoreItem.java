/*
 * Renders a "more" tip row with a fixed title and raises event code 11 through onEvent when the
 * row is tapped. It extends RecyclerExtDataItem directly, so its holder extends
 * CustomRecyclerViewHolder rather than the article base holder.
 */
package com.taobao.movie.android.common.item.article;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;

public class ArticleMagicCommentMoreItem extends RecyclerExtDataItem {

    public ArticleMagicCommentMoreItem(ArticleResult data, OnItemEventListener listener) {
        super(data, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_recycle_item_more_magic_tips;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Every row shows the same fixed title, whatever its data.
        holder.tv_title.setText("一日 · 壹评");
        holder.itemView.setOnClickListener(moreClickListener);

    }

    /**
     * Created once per item and attached again on each bind.
     */
    private View.OnClickListener moreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onEvent(11);
        }
    };

    public static class ViewHolder extends CustomRecyclerViewHolder {

        public TextView tv_title;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_article_more_magic_tip);
        }
    }
}
