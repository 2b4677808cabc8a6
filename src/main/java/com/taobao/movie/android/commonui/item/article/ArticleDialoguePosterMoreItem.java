/*
 * List item that has no data model and shows one fixed title row, using the click listener held in
 * its field.
 */
package com.taobao.movie.android.commonui.item.article;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.component.R;

import unnamed.BaseListItem;

public class ArticleDialoguePosterMoreItem extends BaseListItem {

    private View.OnClickListener clickListener;

    /**
     * Protected, and passes null as the item's data.
     */
    protected ArticleDialoguePosterMoreItem(){
        super(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_recycle_item_more_magic_tips;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindPosterMoreView((ViewHolder) holder);
    }

    public void bindPosterMoreView(ViewHolder holder) {
        // Fixed literal title rather than a string resource.
        holder.tv_title.setText("经典台词");
        holder.itemView.setOnClickListener(clickListener);
    }

    /**
     * Holds the single title text view for this row.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView tv_title;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_article_more_magic_tip);
        }
    }


}
