/*
 * A fixed footer row in an article list that shows the label "经典台词" and reacts to no taps. It
 * carries no data, so the constructor passes null to the base item. Its layout comes from
 * getLayoutId, and binding only sets the label text.
 */
package com.taobao.movie.android.common.item.article;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;

public class ArticleDialoguePosterMoreItem extends RecyclerExtDataItem {
    private static transient ISurgeon $surgeonFlag;

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView tv_title;

        public ViewHolder(View view) {
            super(view);
            this.tv_title = view.findViewById(R.id.tv_article_more_magic_tip);
        }
    }

    protected ArticleDialoguePosterMoreItem() {
        super(null);
    }

    @Override // com.taobao.listitem.recycle.RecyclerExtDataItem
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "1") ? ((Integer) iSurgeon.surgeon$dispatch("1", new Object[]{this})).intValue() : R.layout.oscar_recycle_item_more_magic_tips;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, viewHolder});
            return;
        }
        ViewHolder viewHolder2 = (ViewHolder) viewHolder;
        viewHolder2.tv_title.setText("经典台词");
        // Holders are recycled, so the click listener is cleared explicitly; this keeps the reused
        // view from firing a listener left by an earlier bind.
        viewHolder2.itemView.setOnClickListener(null);
    }
}
