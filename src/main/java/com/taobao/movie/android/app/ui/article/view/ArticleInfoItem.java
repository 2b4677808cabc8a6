/*
 * Shows one line of article information as a list item, with an arrow that appears only when a
 * jump URL is set. The item key is passed to the parent constructor and also kept in its own
 * field. Binding formats infoText into the TextView and gives the whole row a click listener built
 * from this item.
 */
package com.taobao.movie.android.app.ui.article.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.home.R;

import unnamed.CodeTextFormatter;
import unnamed.StringBuilderUtil2;

public class ArticleInfoItem extends RecyclerDataItem {
    private static transient ISurgeon $surgeonFlag;

    RecyclerExtDataItem.OnItemEventListener eventListener;
    String infoText;
    String itemKey;
    String jumpUrl;

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView articleInfo;
        public ImageView arrow;
        public View item;

        public ViewHolder(View view) {
            super(view);
            this.item = view;
            this.articleInfo = view.findViewById(R.id.article_info);
            this.arrow = view.findViewById(R.id.arrow);
        }
    }

    public ArticleInfoItem(String itemKey, String infoText, String jumpUrl, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        super(itemKey);
        this.itemKey = itemKey;
        this.infoText = infoText;
        this.jumpUrl = jumpUrl;
        this.eventListener = onItemEventListener;
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.oscar_article_info_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ViewHolder holder = (ViewHolder) viewHolder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        // Each bind passes a fresh empty builder along with infoText and the target view.
        CodeTextFormatter.formatAndShow(StringBuilderUtil2.createBuilder(""), this.infoText, holder.articleInfo);
        // 8 is View.GONE and 0 is View.VISIBLE, so a null or empty jumpUrl hides the arrow and any
        // other value shows it.
        holder.arrow.setVisibility(TextUtils.isEmpty(this.jumpUrl) ? 8 : 0);
        // A new listener wrapping this item replaces any earlier one on each bind, so a recycled
        // row clicks through to the item bound last.
        holder.item.setOnClickListener(new ArticleInfoClickListener(this));
    }
}
