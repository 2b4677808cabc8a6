/*
 * Fills a discussion-topic feed card from a FeedInfoModel: background image, participant summary,
 * comment count, optional top tag, title, source name and time. Binding goes through
 * onBindViewHolder into bindDiscussHolder, which runs the base binding first and then reads the
 * inherited data field, so data must be set before a bind. The ViewHolder looks up its views once
 * when it is created, and on each bind the listener held in clickListener is attached to the whole
 * card.
 */
package com.taobao.movie.android.common.item.feed;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.commonui.utils.ActivityUtils;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;
import com.taobao.movie.android.utils.NumberFormatUtils;
import com.taobao.movie.android.utils.TimeFormatUtils;

import unnamed.ItemClickListener;

@Deprecated
public class FeedDiscussCommonItem extends FeedBaseItem<FeedDiscussCommonItem.ViewHolder, FeedInfoModel> {
    public ItemClickListener clickListener;

    /**
     * The cast fixes the static type of the second null argument, so overload resolution picks the
     * superclass constructor that takes a View.OnClickListener.
     */
    protected FeedDiscussCommonItem() {
        super(null, (View.OnClickListener) null);
    }


    @Override
    public int getLayoutId() {
        return R.layout.oscar_feed_discuss_zone_item;
    }

    @Override
    public void onBindViewHolder(FeedDiscussCommonItem.ViewHolder holder) {
        bindDiscussHolder((ViewHolder) holder);
    }

    public void bindDiscussHolder(ViewHolder holder) {
        super.onBindViewHolder(holder);
        // When the first title image is empty, the background view is left as it was.
        if (!TextUtils.isEmpty(data.fetchFirstTitleImage())) {
            holder.sdvBack.setUrl(data.fetchFirstTitleImage());
        }
        holder.txtDiscusSum.setText(data.commentCount + "人参与讨论");
        // A zero count replaces the summary just set with "新话题" and clears and hides the comment
        // label. Any other count, e.g. 12, keeps "12人参与讨论" and shows the count passed through
        // NumberFormatUtils.formatCount, followed by "评".
        if (data.commentCount == 0) {
            holder.txtDiscusSum.setText("新话题");
            holder.txtDissComment.setText("");
            ActivityUtils.setVisibility(holder.txtDissComment, View.GONE);
        } else {
            ActivityUtils.setVisibility(holder.txtDissComment, View.VISIBLE);
            holder.txtDissComment.setText(NumberFormatUtils.formatCount(data.commentCount) + "评");
        }

        // The top tag label is shown only when topTag is non-empty; otherwise it is removed from
        // the layout.
        if (!TextUtils.isEmpty(data.topTag)) {
            holder.txtUpper.setText(data.topTag);
            ActivityUtils.setVisibility(holder.txtUpper, View.VISIBLE);
        } else {
            ActivityUtils.setVisibility(holder.txtUpper, View.GONE);
        }
        holder.txtQuestion.setText(data.title);
        holder.txtTitle.setText("来自 " + data.showName);
        // data.time is divided by 1000 before formatting, which turns milliseconds into seconds;
        // e.g. 1,700,000 becomes 1,700.
        holder.txtTime.setText(TimeFormatUtils.formatTime(data.time / 1000));
        ((ViewHolder) holder).itemView.setOnClickListener(clickListener);
    }

    public static class ViewHolder extends FeedBaseItem.ViewHolder {
        public SimpleDraweeView sdvBack;
        public TextView txtTitle;
        public TextView txtQuestion;
        public TextView txtDiscusSum;
        public TextView txtUpper;
        public TextView txtDissZone;
        public TextView txtDissComment;
        public TextView txtTime;

        public ViewHolder(View itemView) {
            super(itemView);
            sdvBack = (SimpleDraweeView) itemView.findViewById(R.id.sdvBack);
            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            txtQuestion = (TextView) itemView.findViewById(R.id.txtQuestion);
            txtDiscusSum = (TextView) itemView.findViewById(R.id.txtDiscusSum);
            txtUpper = (TextView) itemView.findViewById(R.id.txtUpper);
            txtDissZone = (TextView) itemView.findViewById(R.id.txtDissZone);
            txtDissComment = (TextView) itemView.findViewById(R.id.txtDissComment);
            txtTime = (TextView) itemView.findViewById(R.id.txtTime);
        }
    }
}
