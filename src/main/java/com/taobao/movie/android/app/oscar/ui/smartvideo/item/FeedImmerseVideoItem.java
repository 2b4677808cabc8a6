/*
 * Binds a feed entry with a muted inline 16:9 video into a RecyclerView row. onBindViewHolder
 * sizes the video container from the screen width, then either binds the video controller or shows
 * the cover. It then fills the title and the bottom media info, and posts ad entries on RxBus2. A
 * row click and a choice to play over mobile network dispatch an event chosen by
 * data.verticalVideo and mark the entry read the first time. onFeedBackClick dispatches event 144
 * with the view.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.IYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.MuteMobileNetResolutionLayer;
import com.taobao.movie.android.app.video.videoplaymanager.VideoFeedManager;
import com.taobao.movie.android.common.item.feed.widget.FeedItemBottomMediaInfoView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.net.rxjava.RxBus2;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;

import unnamed.DensityUtil;

public class FeedImmerseVideoItem extends FeedBaseVideoItem<FeedImmerseVideoItem.ViewHolder, FeedInfoModel> {

    // 视频容器的缓存宽高
    private int itemWidth;
    /**
     * Both start at 0, so the first bind computes the size. It is recomputed only when screen
     * width minus 30dp differs from the cached width.
     */
    private int itemHeight;

    public FeedImmerseVideoItem(FeedInfoModel itemData, RecyclerExtDataItem.OnItemEventListener listener,
                                VideoFeedManager videoFeedManager, IYoukuViewController.IPlayReportListener sPlayReportListener) {
        super(itemData, listener, videoFeedManager, sPlayReportListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_feed_immerse_video_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        // A null holder is caught by the check below.
        ViewHolder viewHolder = holder;
        // A missing model ends the bind before super runs, so the row stays as it was.
        if (viewHolder == null || data == null) {
            return;
        }
        super.onBindViewHolder(viewHolder);
        int width = DensityUtil.getScreenWidth() - DensityUtil.dp2px(30);
        if (width != itemWidth) {
            itemWidth = width;
            // Keeps a 16:9 aspect using integer division: a width of 1000 px gives 9000/16 = 562
            // px, with the remainder dropped.
            itemHeight = width * 9 / 16;
        }
        SmartVideoMo videoMo = getData().convertToArticleMode().video;
        // With no video, the player view is hidden and the cover is shown, and the text parts are
        // still bound.
        if (videoMo == null) {
            viewHolder.mMuteYoukuViewController.getVideoView().setVisibility(View.GONE);
            viewHolder.coverView.setVisibility(View.VISIBLE);
        } else {
            ViewGroup.LayoutParams params = viewHolder.mVideoContainer.getLayoutParams();
            if (params != null) {
                params.width = itemWidth;
                params.height = itemHeight;
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    // Inner type 15 hides the cover and uses 4dp side margins, while any other
                    // type shows the cover with 15dp margins, which together with the 30dp
                    // subtracted above fill the screen width.
                    if (data.local_parentInnertype == 15) {
                        viewHolder.coverView.setVisibility(View.GONE);
                        ((ViewGroup.MarginLayoutParams) params).leftMargin = DensityUtil.dp2px(4);
                        ((ViewGroup.MarginLayoutParams) params).rightMargin = DensityUtil.dp2px(4);
                    } else {
                        viewHolder.coverView.setVisibility(View.VISIBLE);
                        ((ViewGroup.MarginLayoutParams) params).leftMargin = DensityUtil.dp2px(15);
                        ((ViewGroup.MarginLayoutParams) params).rightMargin = DensityUtil.dp2px(15);
                    }
                }
                // Setting the params again applies the new size and margins to the container.
                viewHolder.mVideoContainer.setLayoutParams(params);
                viewHolder.mMuteYoukuViewController.getVideoView().setVisibility(View.VISIBLE);
                // The player is forced out of full screen before the video is bound, and its
                // listeners are set to this item's handlers.
                viewHolder.mMuteYoukuViewController.doFullScreen(false);
                viewHolder.mMuteYoukuViewController.bindData(videoMo);
                viewHolder.mMuteYoukuViewController.setItemEventListener(eventListener);
                viewHolder.mMuteYoukuViewController.setMobileResolutionListener(mobileResolutionListener);
            } else {
                // Without layout params, the title, the bottom info, the row click listener and
                // the ad post are all skipped.
                return;
            }
        }
        viewHolder.title.setVisibility(TextUtils.isEmpty(data.title) ? View.GONE : View.VISIBLE);
        viewHolder.title.setText(data.title);
        viewHolder.title.setTextColor(viewHolder.title.getResources().getColor(R.color.color_tpp_primary_main_title));
        // The share button, the detail button, the fill view and the share menu are always hidden
        // in this row type.
        viewHolder.articleShareBtn.setVisibility(View.GONE);
        viewHolder.referDetailBtn.setVisibility(View.GONE);
        viewHolder.fillView.setVisibility(View.GONE);
        viewHolder.bottomMediaInfoView.bindData(data);
        // The item itself is passed as the block-click listener of the bottom media info.
        viewHolder.bottomMediaInfoView.setOnViewBlockClickListener(this);
        viewHolder.shareMenu.setVisibility(View.GONE);

        // 整个条目可点击
        viewHolder.itemView.setOnClickListener(clickTrackListener);

        if (viewHolder.bottomMediaInfoView != null) {
            // Enlarges the tap area of the feedback close button within the item view by twice
            // expandPadding.
            expandTouchArea(viewHolder.itemView, viewHolder.bottomMediaInfoView.feedbackClose, expandPadding * 2, expandPadding * 2);
        }
        trackExposure();
        // Ad entries are posted as the model object on every bind, so a recycled row posts the
        // same entry again.
        if (data.Local_Is_Ad) {
            RxBus2.getInstance().post(data);
        }
    }

    /**
     * Row click: returns when there is no model. Otherwise it dispatches 162 for vertical videos
     * or 121, each with an empty Bundle, and on the first click only marks the entry read and
     * updates the read status.
     */
    DebounceClickListener clickTrackListener = new DebounceClickListener() {
        @Override
        public void onClicked(View v) {
            if (data == null) {
                return;
            }
            Bundle bundle = new Bundle();
            if (data.verticalVideo) {
                dispatchEvent(162, bundle);
            } else {
                dispatchEvent(121, bundle);
            }
            if (!data.Local_Has_Read) {
                data.Local_Has_Read = true;
                updateReadStatus(data.Local_Has_Read);
                trackExposure();
            }
        }
    };

    /**
     * Runs when the user chooses to play over mobile network. It sends the same events as the row
     * click, but with the string "1" as the payload, and marks the entry read the first time.
     */
    MuteMobileNetResolutionLayer.OnMobileResolutionListener mobileResolutionListener = new MuteMobileNetResolutionLayer.OnMobileResolutionListener() {
        @Override
        public void onChooseMobileNetPlayClick() {
            if (data.verticalVideo) {
                dispatchEvent(162, "1");
            } else {
                dispatchEvent(121, "1");
            }
            if (!data.Local_Has_Read) {
                data.Local_Has_Read = true;
                updateReadStatus(data.Local_Has_Read);
                trackExposure();
            }
        }
    };

    public void trackExposure() {
    }


    @Override
    public void onFeedBackClick(View view) {
        dispatchEvent(144, view);
    }

    /**
     * Adds the views looked up from this row's layout to the views of the base video holder.
     */
    public static class ViewHolder extends FeedBaseVideoItem.ViewHolder {
        public LinearLayout container;
        public View coverView;
        public TextView title;
        public FeedItemBottomMediaInfoView bottomMediaInfoView;
        public View fillView;

        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.article_container);
            title = itemView.findViewById(R.id.article_title);
            bottomMediaInfoView = itemView.findViewById(R.id.article_media);
            fillView = itemView.findViewById(R.id.article_menu_fill_view);

            // This cover is shown or hidden in onBindViewHolder according to whether there is a
            // video and the inner type.
            coverView = itemView.findViewById(R.id.fl_smart_video_container_radius_cover);
        }
    }
}
