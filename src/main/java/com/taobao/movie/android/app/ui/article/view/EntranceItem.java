/*
 * A RecyclerView list item that fills a LinearLayout with one ArticleEntranceItem widget per
 * entrance in its ArticleEntranceMo data. Each bind reuses the existing child widgets in place,
 * drops children beyond the list size and appends new ones, so the child count ends equal to the
 * list size. Every widget gets the shared clickListener field and a one-based tracking spm.
 */
package com.taobao.movie.android.app.ui.article.view;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.ui.article.widget.ArticleEntranceItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.model.ArticleEntranceMo;

import unnamed.DebouncedClickListener;
import unnamed.UtTracker;

public class EntranceItem extends RecyclerExtDataItem{
    /**
     * The item starts with null data, so data must be set before binding, or the casts in
     * bindEntrances fail.
     */
    protected EntranceItem() {
        super(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_article_entrance_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
       // The cast assumes the holder was created as this class's ViewHolder.
       ViewHolder viewHolder = (ViewHolder) holder;
        bindEntrances(viewHolder);
    }

    DebouncedClickListener clickListener;

    public void bindEntrances(ViewHolder holder) {
        // With 5 children and 3 entrances, the loop removes index 4, then 3, leaving 3; removing
        // from the end keeps the lower indexes stable.
        if (holder.entranceItem.getChildCount() > ((ArticleEntranceMo) data).articleEntrances.size()) {
            // 移除多余的入口，从最后一个子 View 开始
            int i = holder.entranceItem.getChildCount() - 1;
            while (i >= ((ArticleEntranceMo) data).articleEntrances.size()){
                holder.entranceItem.removeViewAt(i);
                i --;
            }
        }

        for (int i = 0; i < ((ArticleEntranceMo) data).articleEntrances.size(); i++) {
            ArticleEntranceMo.EntranceMo item = ((ArticleEntranceMo) data).articleEntrances.get(i);
            // getChildAt returns null past the last child, so index i equal to the child count
            // creates a new widget, appended in order.
            ArticleEntranceItem widget = (ArticleEntranceItem) holder.entranceItem.getChildAt(i);
            if (widget == null) {
                widget = new ArticleEntranceItem(holder.entranceItem.getContext());
                widget.setData(item);
                widget.setOnClickListener(clickListener);
                LinearLayout.LayoutParams layoutParamsLive = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParamsLive.gravity = Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL;
                // Weight 1 on every widget splits the layout's space evenly among the entrances.
                layoutParamsLive.weight = 1;
                holder.entranceItem.addView(widget, layoutParamsLive);
            } else {
                widget.setData(item);
                widget.setOnClickListener(clickListener);
            }
            // spm indexes are one-based, so the widget at index 0 gets "entrance.1".
            UtTracker.setSpm(widget, "entrance."+(i+1));
        }
    }
    public static class ViewHolder extends CustomRecyclerViewHolder {

        public LinearLayout entranceItem;

        public ViewHolder(View itemView) {
            super(itemView);

            entranceItem = itemView.findViewById(R.id.item);
        }
    }

}
