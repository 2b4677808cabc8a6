/*
 * Binds a recommended-article entry into the three-image layout. The big-image container is
 * hidden, and up to three title images are shown. The title, stick labels, media name, comment
 * count and time are filled in, while the share button, refer-detail button, fill view, video
 * indicator and share menu are hidden. Clicking the card sends event 0 and, on the first click
 * only, marks the entry read, persists it and recolors the title through refreshTitleColor, which
 * finds the holder with getViewHolder instead of a view tag. The feedback-close button sends event
 * 144 with its view and gets a touch area enlarged by twice the density. Entries flagged
 * Local_Is_Ad report themselves to AdManager on every bind.
 */
package com.taobao.movie.android.commonui.item.feed;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;

import unnamed.BaseListItem;
import unnamed.AdManager;
import unnamed.MediaTextUtil;
import unnamed.ActivityUtils;
import unnamed.ClickListener;
import unnamed.DateUtil;
import unnamed.NumberUtil;

/**
 * 文章推荐带3个图的item
 */
public class FeedThreeImageItem extends FeedBaseItem {
    /**
     * Item普通内容展示类ViewHolder
     */
    public static class ViewHolder extends FeedBaseItem.ViewHolder {

        public LinearLayout container;
        public TextView title;
        public TextView mediaName;
        public TextView commentCount;
        public TextView time;
        public TextView stickLabel;
        public TextView stickLabel2;
        public View bigImageContainer;
        public View threeImageContainer;
        public View fillView;
        public View videoIndicate;
        public View videoIndicateBg;
        public SimpleDraweeView oneArticleImage;
        public SimpleDraweeView twoArticleImage;
        public SimpleDraweeView threeArticleImage;
        public View feedbackClose;

        public ViewHolder(View v) {
            super(v);
            container = (LinearLayout) v.findViewById(R.id.article_container);
            title = (TextView) v.findViewById(R.id.article_title);
            mediaName = (TextView) v.findViewById(R.id.media_name);
            commentCount = (TextView) v.findViewById(R.id.comment_count);
            time = (TextView) v.findViewById(R.id.time);
            stickLabel = (TextView) v.findViewById(R.id.stick_label);
            stickLabel2 = (TextView) v.findViewById(R.id.stick_label2);
            time = (TextView) v.findViewById(R.id.time);
            bigImageContainer = v.findViewById(R.id.big_image_container);
            threeImageContainer = v.findViewById(R.id.three_image_container);
            fillView = v.findViewById(R.id.article_menu_fill_view);
            videoIndicate = v.findViewById(R.id.article_video_indicate);
            videoIndicateBg = v.findViewById(R.id.article_video_indicate_bg);
            oneArticleImage = (SimpleDraweeView) v.findViewById(R.id.article_image_one);
            twoArticleImage = (SimpleDraweeView) v.findViewById(R.id.article_image_two);
            threeArticleImage = (SimpleDraweeView) v.findViewById(R.id.article_image_three);
            feedbackClose = v.findViewById(R.id.feedback_close);
        }
    }

    public FeedThreeImageItem(FeedInfoModel data, BaseListItem.ItemEventListener listener) {
        super(data, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindShareButtons((ViewHolder) holder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_feed_recomment_item;
    }

    /**
     * One listener instance per item, attached to the item view on every bind.
     */
    ClickListener clickListener = new ClickListener() {
        @Override
        public void onClicked(View v) {
            onEvent(0);
            // The read state is saved once; repeat clicks only send event 0.
            if (!((FeedInfoModel) data).Local_Has_Read) {
                ((FeedInfoModel) data).Local_Has_Read = true;
                saveReadState(((FeedInfoModel) data).Local_Has_Read);
                refreshTitleColor();
            }
        }
    };

    public void bindShareButtons(ViewHolder holder) {
        super.bindShareButtons(holder);
        ActivityUtils.setViewVisibility(holder.bigImageContainer,View.GONE);
        ActivityUtils.setViewVisibility(holder.threeImageContainer,View.VISIBLE);
        // 最多取前3张图
        int size = ((FeedInfoModel)data).fetchTitleImageList() == null ? 0 : ((FeedInfoModel)data).fetchTitleImageList().size();
        String threeImage = size > 2 ? ((FeedInfoModel)data).fetchTitleImageList().get(2) : null;
        String twoImage = size > 1 ? ((FeedInfoModel)data).fetchTitleImageList().get(1) : null;
        String oneImage = size > 0 ? ((FeedInfoModel)data).fetchTitleImageList().get(0) : null;
        holder.oneArticleImage.setUrl(oneImage);
        holder.twoArticleImage.setUrl(twoImage);
        holder.threeArticleImage.setUrl(threeImage);

        holder.title.setVisibility(TextUtils.isEmpty(((FeedInfoModel) data).title) ? View.GONE : View.VISIBLE);
        holder.title.setText(((FeedInfoModel) data).title);
        // This resets the title to the unread color; refreshTitleColor near the end of the method
        // sets the final color from the read flag.
        holder.title.setTextColor(holder.title.getResources().getColor(R.color.common_color_1000));

        holder.articleShareBtn.setVisibility(View.GONE);
        holder.referDetailBtn.setVisibility(View.GONE);
        holder.fillView.setVisibility(View.GONE);

        // The stick label needs both a non-empty topTag and Local_Is_Top_Data, and in that case
        // the close button is always hidden. Otherwise the close button shows whenever
        // negativeFeedbackItemList is non-null, even if it is empty.
        if(!TextUtils.isEmpty(((FeedInfoModel) data).topTag)
                && ((FeedInfoModel) data).Local_Is_Top_Data){
            holder.stickLabel.setText(((FeedInfoModel) data).topTag);
            ActivityUtils.setViewsVisibility(View.VISIBLE, holder.stickLabel);
            ActivityUtils.setViewsVisibility(View.GONE, holder.feedbackClose);
        }else{
            ActivityUtils.setViewsVisibility(View.GONE, holder.stickLabel);
            if(((FeedInfoModel) data).negativeFeedbackItemList==null){
                ActivityUtils.setViewsVisibility(View.GONE, holder.feedbackClose);
            }else{
                ActivityUtils.setViewsVisibility(View.VISIBLE, holder.feedbackClose);
            }
        }
        if(!TextUtils.isEmpty(((FeedInfoModel) data).tag)){
            holder.stickLabel2.setText(((FeedInfoModel) data).tag);
            // Ad entries color the tag red; all others use the grey read color.
            holder.stickLabel2.setTextColor(((FeedInfoModel) data).Local_Is_Ad ? holder.itemView.getResources().getColor(R.color.common_red_color) : holder.itemView.getResources().getColor(R.color.common_text_color37));
            ActivityUtils.setViewsVisibility(View.VISIBLE, holder.stickLabel2);
        }else{
            ActivityUtils.setViewsVisibility(View.GONE, holder.stickLabel2);
        }
        if (!TextUtils.isEmpty(((FeedInfoModel) data).mediaName)) {
            MediaTextUtil.setMediaName(holder.mediaName, ((FeedInfoModel) data).mediaName, ((FeedInfoModel) data).media);
            ActivityUtils.setViewVisibility(holder.mediaName, View.VISIBLE);
        } else {
            ActivityUtils.setViewVisibility(holder.mediaName, View.GONE);
        }
        if (((FeedInfoModel) data).commentCount == 0) {
            holder.commentCount.setText("");
            ActivityUtils.setViewVisibility(holder.commentCount, View.GONE);
        } else {
            ActivityUtils.setViewVisibility(holder.commentCount, View.VISIBLE);
            holder.commentCount.setText(NumberUtil.formatCount(((FeedInfoModel) data).commentCount) + "评");
        }
        holder.time.setText(DateUtil.formatFeedTime(((FeedInfoModel) data).time / 1000));
        // INVISIBLE keeps the indicator's space in the layout, and the next line copies that
        // visibility to its background so the two stay in step.
        holder.videoIndicate.setVisibility(View.INVISIBLE);

        holder.videoIndicateBg.setVisibility(holder.videoIndicate.getVisibility());
        holder.shareMenu.setVisibility(View.GONE);

        holder.itemView.setOnClickListener(clickListener);
        // A new listener is created on each bind. The view passed with event 144 lets the receiver
        // locate the tapped button.
        holder.feedbackClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onEvent(144, view);
            }
        });
        // density comes from the base class. For example, a density of 3.0 gives 6.0, passed as
        // both expansion values.
        float delta = density*2;
        expandTouchArea(holder.itemView, holder.feedbackClose, delta, delta);
        refreshTitleColor();
        // Rebinding the same ad, as happens on scroll-back, calls onAdShown again.
        if(((FeedInfoModel)data).Local_Is_Ad){
            AdManager.getInstance().onAdShown(data);
        }
    }

    /**
     * 刷新标题颜色，阅读过的变灰色
     */
    public void refreshTitleColor() {
        // getViewHolder may return null when no holder is bound, which the check below tolerates.
        ViewHolder holder = (ViewHolder) getViewHolder();
        if (holder != null) {
            if (((FeedInfoModel) data).Local_Has_Read) {
                holder.title.setTextColor(holder.title.getResources().getColor(R.color.common_text_color37));
            } else {
                holder.title.setTextColor(holder.title.getResources().getColor(R.color.common_color_1000));
            }
        }
    }

    /**
     * Always null for this layout, overriding the base class result.
     */
    @Override
    public String getFirstImageUrl() {
        return null;
    }
}
