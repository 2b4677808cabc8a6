/*
 * Binds a single-image article entry from a FeedInfoModel: the image container is shown and the
 * title may take up to three lines. bindView sets the cover, title, top tag, secondary tag, media
 * name, comment count and time. It decides which of the top-tag label and feedback close button is
 * visible, attaches click handlers and reports ad exposure. The read flag in data connects the row
 * click with refreshTitleColor. The first click marks the entry read, persists it and greys the
 * title, and every later bind recolours the title from the flag.
 */
package com.taobao.movie.android.commonui.item.feed;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.commonui.widget.MIconfontTextView;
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
 * Item条目（文章 单图）
 */
public class FeedOneImageItem extends FeedBaseItem<FeedInfoModel> {
    public FeedOneImageItem(FeedInfoModel feedInfoModel, BaseListItem.ItemEventListener listener) {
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
        holder.title.setMaxLines(3);
        ActivityUtils.setVisibility(holder.articleImageContainer, View.VISIBLE);

        // 设置标题
        holder.title.setVisibility(TextUtils.isEmpty(data.title) ? View.GONE : View.VISIBLE);
        holder.title.setText(data.title);
        holder.title.setTextColor(holder.title.getResources().getColor(R.color.common_color_1000));
        holder.articleShareBtn.setVisibility(View.GONE);
        holder.referDetailBtn.setVisibility(View.GONE);
        holder.fillView.setVisibility(View.GONE);
        // The top-tag label is shown only when topTag is non-empty and the entry is flagged as top
        // data, and the close button is then hidden. In every other case the close button follows
        // the feedback list: it is hidden for null and visible for any list, including an empty
        // one.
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
            // Red marks an ad tag. Non-ad tags share the grey used for read titles.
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

        // A zero count empties the text and hides the view, so a reused row shows nothing stale.
        // Any other count is formatted with NumberUtil and gets the 评 suffix.
        if (data.commentCount == 0) {
            holder.commentCount.setText("");
            ActivityUtils.setVisibility(holder.commentCount, View.GONE);
        } else {
            ActivityUtils.setVisibility(holder.commentCount, View.VISIBLE);
            holder.commentCount.setText(NumberUtil.formatCount(data.commentCount) + "评");
        }

        // Dividing by 1000 means formatFeedTime gets whole seconds; for example, 2500 becomes 2.
        holder.time.setText(DateUtil.formatFeedTime(data.time / 1000));

        holder.videoIndicate.setVisibility(View.INVISIBLE);
        // Mirrors the indicator's visibility, so the background is INVISIBLE too.
        holder.videoIndicateBg.setVisibility(holder.videoIndicate.getVisibility());
        holder.shareMenu.setVisibility(View.GONE);

        holder.itemView.setOnClickListener(itemClickListener);
        // Each bind installs a fresh listener that sends event 144 together with the tapped view.
        holder.feedbackClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEvent(144,v);
            }
        });
        // Extends the close button's touch target within the row by two density units horizontally
        // and vertically.
        expandTouchArea(holder.itemView, holder.feedbackClose, 2 * density, 2 * density);
        // Called after the default colour above, so a bound holder finishes with the colour the
        // read flag dictates.
        refreshTitleColor();
        // Ad exposure is sent each time this entry is bound.
        if (data.Local_Is_Ad) {
            AdManager.getInstance().reportExposure(data);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindView((ViewHolder) holder);
    }

    /**
     * Reads the currently bound holder and is a no-op when there is none. A read entry turns grey
     * and an unread one keeps the default colour.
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
     * Every click sends event 0. Only the first click changes the read flag, saves it and
     * recolours the title.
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
     * Holds the single-image article views, with feedbackClose typed as MIconfontTextView.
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

        public MIconfontTextView feedbackClose;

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
