/*
 * Fills a topic feed card with a cover image, a title that is hidden when empty, and a participant
 * line. The share menu is hidden and clickListener is attached to the whole card. Binding runs the
 * base setup first and then reads the inherited data field, while the cover sizing is fixed once
 * in the ViewHolder.
 */
package com.taobao.movie.android.common.item.feed;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;

import unnamed.ItemClickListener;

@Deprecated
public class FeedTopicItem extends FeedBaseItem<FeedTopicItem.ViewHolder, FeedInfoModel> {

    public ItemClickListener clickListener;

    protected FeedTopicItem() {
        super(null, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_topic_item;
    }

    @Override
    public void onBindViewHolder(FeedTopicItem.ViewHolder holder) {
        bindTopicHolder((ViewHolder) holder);
    }

    public void bindTopicHolder(ViewHolder holder) {
        super.onBindViewHolder(holder);
        // An empty first title image leaves the cover view as it was.
        if (!TextUtils.isEmpty(data.fetchFirstTitleImage())) {
            holder.articleImage.setUrl(data.fetchFirstTitleImage());
        }
        holder.title.setVisibility(TextUtils.isEmpty(data.title) ? View.GONE : View.VISIBLE);
        holder.title.setText(data.title);
        // A positive userCount, e.g. 25, shows "25 人参与讨论"; zero or a negative count shows "新话题".
        if (data.userCount > 0) {
            holder.topicText.setText(data.userCount + " 人参与讨论");
        } else {
            holder.topicText.setText("新话题");
        }
        holder.itemView.setOnClickListener(clickListener);
        holder.shareMenu.setVisibility(View.GONE);
    }

    public static class ViewHolder extends FeedBaseItem.ViewHolder {

        public TextView title;
        public View layout;
        public TextView topicText;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.article_title);
            layout = itemView.findViewById(R.id.article_topic_cover);
            topicText = (TextView) itemView.findViewById(R.id.article_topic);

            // articleImage comes from the base holder. It and the cover layout get layout params
            // from the same 0.5333 ratio, applied once at creation rather than on each bind.
            articleImage.setLayoutParams(FeedBaseItem.getRatioLayoutParams(articleImage, 0.5333333333333333f));
            layout.setLayoutParams(FeedBaseItem.getRatioLayoutParams(layout, 0.5333333333333333f));
        }
    }
}
