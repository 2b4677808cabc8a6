/*
 * Binds a discussion-topic entry into its card, filling the cover image, title and a participant
 * line, and hiding the share menu. Clicking sends event 0 with no read tracking. The holder
 * constructor resizes both the base holder's articleImage and the cover layout with
 * applyAspectLayoutParams at the same fixed ratio, so the image and the overlay share one shape.
 */
package com.taobao.movie.android.commonui.item.feed;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;

import unnamed.BaseListItem;
import unnamed.ClickListener;

/**
 * 话题item
 */
public class FeedTopicItem extends FeedBaseItem {
    /**
     * Item普通内容展示类ViewHolder
     */
    public static class ViewHolder extends FeedBaseItem.ViewHolder {
        public LinearLayout container;
        public TextView title;
        public LinearLayout layout;
        public TextView topicText;

        public ViewHolder(View v) {
            super(v);
            container = (LinearLayout) v.findViewById(R.id.article_container);
            title = (TextView) v.findViewById(R.id.article_title);
            layout = (LinearLayout) v.findViewById(R.id.article_topic_cover);
            topicText = (TextView) v.findViewById(R.id.article_topic);
            // This runs once per holder at creation, not per bind, so the size holds for every
            // entry bound later.
            articleImage.setLayoutParams(applyAspectLayoutParams(articleImage, 0.53333336F));
            layout.setLayoutParams(applyAspectLayoutParams(layout, 0.53333336F));
        }
    }

    public FeedTopicItem(FeedInfoModel data, BaseListItem.ItemEventListener listener) {
        super(data, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindShareButtons((ViewHolder) holder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_topic_item;
    }

    ClickListener clickListener = new ClickListener() {
        @Override
        public void onClicked(View v) {
            onEvent(0);
        }
    };

    public void bindShareButtons(ViewHolder holder) {
        super.bindShareButtons(holder);
        // The cover URL is set only for a non-empty first image; the crop scale type is applied
        // either way.
        if (!TextUtils.isEmpty(((FeedInfoModel) data).fetchFirstTitleImage())) {
            holder.articleImage.setUrl(((FeedInfoModel) data).fetchFirstTitleImage());
        }
        holder.articleImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.title.setVisibility(TextUtils.isEmpty(((FeedInfoModel) data).title) ? View.GONE : View.VISIBLE);
        holder.title.setText(((FeedInfoModel) data).title);
        // A positive count is shown with the participant text, for example 25 gives "25 人参与讨论";
        // zero or a negative count shows 新话题.
        if (((FeedInfoModel) data).userCount > 0) {
            holder.topicText.setText(((FeedInfoModel) data).userCount + " 人参与讨论");
        } else {
            holder.topicText.setText("新话题");
        }
        holder.itemView.setOnClickListener(clickListener);
        holder.shareMenu.setVisibility(View.GONE);
    }

}
