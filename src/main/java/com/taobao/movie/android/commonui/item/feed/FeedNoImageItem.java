/*
 * Binds a text-only article entry from a FeedInfoModel: the image container is hidden and the
 * title is capped at two lines. bindView fills the title, top tag, secondary tag, media name,
 * comment count and time. It chooses between the top-tag label and the feedback close button,
 * wires the click handlers and reports ad exposure. The read flag in data links the row click to
 * refreshTitleColor. The first click marks the entry read, saves it and greys the title, and each
 * later bind repaints the title from that flag.
 */
package com.taobao.movie.android.commonui.item.feed;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;

import unnamed.AdManager;
import unnamed.ActivityUtils;
import unnamed.BaseListItem;
import unnamed.ClickListener;
import unnamed.DateUtil;
import unnamed.MediaUtil;
import unnamed.NumberUtil;

/**
 * Item条目（文章无图）
 */
public class FeedNoImageItem extends FeedBaseItem<FeedInfoModel> {
    public FeedNoImageItem(FeedInfoModel feedInfoModel, BaseListItem.ItemEventListener listener) {
        super(feedInfoModel, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_feed_item;
    }

    public void bindView(ViewHolder holder) {
        super.bindShareButtons(holder);

        // 设置封面
        holder.articleImage.setUrl(data.fetchFirstTitleImage());
        holder.title.setMaxLines(2);
        ActivityUtils.setVisibility(holder.articleImageContainer, View.GONE);

        // 设置标题
        holder.title.setVisibility(TextUtils.isEmpty(data.title) ? View.GONE : View.VISIBLE);
        holder.title.setText(data.title);
        holder.title.setTextColor(holder.title.getResources().getColor(R.color.common_color_1000));
        holder.articleShareBtn.setVisibility(View.GONE);
        holder.referDetailBtn.setVisibility(View.GONE);
        holder.fillView.setVisibility(View.GONE);
        // The top-tag label needs both a non-empty topTag and the top-data flag, and when it
        // shows, the feedback close button is hidden. Otherwise the close button appears whenever
        // the feedback list is non-null, even if that list is empty.
        if (!TextUtils.isEmpty(data.topTag) && data.Local_Is_Top_Data) {
            holder.stickLabel.setText(data.topTag);
            ActivityUtils.setViewsVisibility(View.VISIBLE, holder.stickLabel);
            ActivityUtils.setViewsVisibility(View.GONE, holder.feedbackClose);
        } else {
            ActivityUtils.setViewsVisibility(View.GONE, holder.stickLabel);
            if (data.negativeFeedbackItemList == null){
                ActivityUtils.setViewsVisibility(View.GONE, holder.feedbackClose);
            } else {
                ActivityUtils.setViewsVisibility(View.VISIBLE, holder.feedbackClose);
            }
        }

        if (!TextUtils.isEmpty(data.tag)) {
            holder.stickLabel2.setText(data.tag);
            ActivityUtils.setViewsVisibility(View.VISIBLE, holder.stickLabel2);
            // Ad entries colour the tag red. All other entries use the same grey that
            // refreshTitleColor gives a read title.
            holder.stickLabel2.setTextColor(data.Local_Is_Ad ? holder.itemView.getResources().getColor(R.color.common_red_color) : holder.itemView.getResources().getColor(R.color.common_text_color37));
        } else {
            ActivityUtils.setViewsVisibility(View.GONE, holder.stickLabel2);
        }

        if (!TextUtils.isEmpty(data.mediaName)) {
            MediaUtil.setMediaName(holder.mediaName, data.mediaName, data.media);
            ActivityUtils.setViewsVisibility(View.VISIBLE, holder.mediaName);
        } else {
            ActivityUtils.setViewsVisibility(View.GONE, holder.mediaName);
        }

        // A zero count clears the text as well as hiding the view, so a recycled row cannot keep
        // the previous entry's count. Any other count is formatted and given the 评 suffix.
        if (data.commentCount == 0) {
            holder.commentCount.setText("");
            ActivityUtils.setVisibility(holder.commentCount, View.GONE);
        } else {
            ActivityUtils.setVisibility(holder.commentCount, View.VISIBLE);
            holder.commentCount.setText(NumberUtil.formatCount(data.commentCount) + "评");
        }

        // The stored time is divided by 1000 before formatting, so a value of 1500 reaches
        // formatFeedTime as 1.
        holder.time.setText(DateUtil.formatFeedTime(data.time / 1000));

        holder.videoIndicate.setVisibility(View.INVISIBLE);
        // The background copies the indicator's visibility, so both end up INVISIBLE in this
        // layout variant.
        holder.videoIndicateBg.setVisibility(holder.videoIndicate.getVisibility());
        holder.shareMenu.setVisibility(View.GONE);

        holder.itemView.setOnClickListener(itemClickListener);
        // A new listener is attached on each bind, and it passes the tapped view along with event
        // 144.
        holder.feedbackClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEvent(144,v);
            }
        });
        // Widens the close button's tap area inside the row by two density units each way.
        expandTouchArea(holder.itemView, holder.feedbackClose, 2 * density, 2 * density);
        // This runs after the fixed colour set above. When getViewHolder returns the bound holder,
        // the title ends with the colour matching the read flag.
        refreshTitleColor();
        // Exposure is reported on every bind of an ad entry.
        if (data.Local_Is_Ad) {
            AdManager.getInstance().reportExposure(data);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindView((ViewHolder) holder);
    }

    /**
     * Uses the currently bound holder and does nothing when there is none. Read entries get the
     * grey colour and unread ones the default.
     */
    public void refreshTitleColor() {
        ViewHolder holder = (ViewHolder) getViewHolder();
        if (holder != null) {
            if (data.Local_Has_Read) {
                holder.title.setTextColor(holder.title.getResources().getColor(R.color.common_text_color37));
            } else {
                holder.title.setTextColor(holder.title.getResources().getColor(R.color.common_color_1000));
            }
        }
    }

    /**
     * Event 0 is sent on every click. The read state is set, saved and repainted only on the first
     * click.
     */
    ClickListener itemClickListener = new ClickListener() {
        @Override
        public void onClicked(View view) {
            onEvent(0);
            if (!data.Local_Has_Read) {
                data.Local_Has_Read = true;
                saveReadState(data.Local_Has_Read);
                refreshTitleColor();
            }
        }
    };

    /**
     * Holds the text-article views, with feedbackClose kept as a plain View.
     */
    public static class ViewHolder extends FeedBaseItem.ViewHolder {

        public LinearLayout container;
        public TextView title;
        public TextView mediaName;
        public TextView commentCount;
        public TextView time;
        public TextView stickLabel;
        public TextView stickLabel2;
        public View articleImageContainer;
        public View fillView;

        public View videoIndicate;
        public View videoIndicateBg;

        public View feedbackClose;

        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.article_container);
            title = itemView.findViewById(R.id.article_title);
            mediaName = itemView.findViewById(R.id.media_name);
            commentCount = itemView.findViewById(R.id.comment_count);
            time = itemView.findViewById(R.id.time);

            stickLabel = itemView.findViewById(R.id.stick_label);
            stickLabel2 = itemView.findViewById(R.id.stick_label2);
            articleImageContainer = itemView.findViewById(R.id.article_image_container);

            fillView = itemView.findViewById(R.id.article_menu_fill_view);

            videoIndicate = itemView.findViewById(R.id.article_video_indicate);
            videoIndicateBg = itemView.findViewById(R.id.article_video_indicate_bg);
            feedbackClose = itemView.findViewById(R.id.feedback_close);
        }


    }
}
