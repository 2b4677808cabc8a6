/*
 * Binds a topic row. After the base binding it sets the title and sizes both the cover image and
 * its container to one height derived from the width. It then shows a participant count or a
 * fallback label and attaches the detail listener to the whole row.
 */
package com.taobao.movie.android.commonui.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;

public class ArticleTopicItem extends ArticleBaseItem<ArticleTopicItem.ViewHolder> {

    public ArticleTopicItem(ArticleResult data, EventListener listener) {
        super(data, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_topic_item;
    }

    @Override
    public void bindViewHolder(ViewHolder holder) {
        super.bindViewHolder(holder);
        holder.articleImage.setUrl(data.specialImage);
        holder.title.setVisibility(TextUtils.isEmpty(data.title) ? View.GONE : View.VISIBLE);
        holder.title.setText(data.title);
        // cover height relative to its width
        updateImageLayout(0.6376812f);
        // Gives the cover container the same dimensions as the image: a width of 990 gives a
        // height of 631 with this ratio.
        holder.layout.setLayoutParams(createImageLayoutParams(0.6376812f));
        // A positive userCount shows the number followed by a discussion label. Zero or a negative
        // count falls back to a fixed new-topic label.
        if(data.userCount > 0){
            holder.topicText.setText(data.userCount + " 人参与讨论");
        } else{
            holder.topicText.setText("新话题");
        }

        holder.item.setOnClickListener(itemClickListener);
        // Applies the share menu state again after the base binding, this time with GONE, so a
        // hidden menu also frees its space.
        if(holder.shareMenu != null){
            holder.shareMenu.setVisibility(data.hideShareMenu?View.GONE:View.VISIBLE);
        }
    }

    static public class ViewHolder extends ArticleBaseItem.ViewHolder {
        public TextView title;
        public LinearLayout layout;
        public TextView summary;
        public TextView topicText;

        public ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.article_title);
            layout = (LinearLayout) view.findViewById(R.id.article_topic_cover);
            topicText = (TextView) view.findViewById(R.id.article_topic);
            summary = (TextView) view.findViewById(R.id.article_summary);
        }
    }

}
