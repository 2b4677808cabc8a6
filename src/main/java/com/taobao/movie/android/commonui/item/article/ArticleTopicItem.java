/*
 * Binds a topic card: a cover image cropped to fill, the title, and a participant line. That line
 * reads 'N 人参与讨论' when userCount is positive and '新话题' otherwise. The holder resizes the image and
 * the topic cover layout once, at creation, so binding only fills in content. A tap on the card
 * reports event 0, and the share menu is hidden.
 */
package com.taobao.movie.android.commonui.item.article;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;

import unnamed.ClickListener;

public class ArticleTopicItem extends ArticleBaseItem {

    public ArticleTopicItem(ArticleResult data, ItemEventListener listener){
        super(data,  listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder vh = (ViewHolder)holder;
        bindTopic(vh);
    }

    ClickListener clickListener = new ClickListener() {
        @Override
        public void onClicked(View v) {
            onEvent(0);
        }
    };

    public void bindTopic(ViewHolder vh) {
        super.bindShareButtons(vh);
        vh.articleImage.setUrl(((ArticleResult)data).specialImage);
        // Here an empty title uses GONE, so the title takes no space at all.
        vh.title.setVisibility(TextUtils.isEmpty(((ArticleResult)data).title)?View.GONE:View.VISIBLE);
        vh.title.setText(((ArticleResult)data).title);

        vh.articleImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Zero or negative counts fall through to the new-topic label. Example: userCount 5 gives
        // '5 人参与讨论'.
        if(((ArticleResult)data).userCount > 0){
            vh.topicText.setText(((ArticleResult)data).userCount + " 人参与讨论");
        } else {
            vh.topicText.setText("新话题");
        }

        vh.itemView.setOnClickListener(clickListener);

        vh.shareMenu.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_topic_item;
    }

    public static class ViewHolder extends com.taobao.movie.android.commonui.item.article.ArticleBaseItem.ViewHolder {

        public LinearLayout container;
        public TextView title;

        public LinearLayout layout;
        public TextView topicText;

        public ViewHolder(View view) {
            super(view);

            container = (LinearLayout) view.findViewById(R.id.article_container);
            title = (TextView) view.findViewById(R.id.article_title);
            layout = (LinearLayout)view.findViewById(R.id.article_topic_cover);
            topicText = (TextView)view.findViewById(R.id.article_topic);
            // articleImage is not assigned in this constructor, so super(view) must already have
            // set it. The image and the topic cover layout both take their params from
            // ArticleBaseItem.adjustLayoutParams with the same factor.
            articleImage.setLayoutParams(ArticleBaseItem.adjustLayoutParams(articleImage, 0.53333336f));
            layout.setLayoutParams(ArticleBaseItem.adjustLayoutParams(layout, 0.53333336f));
        }
    }
}
