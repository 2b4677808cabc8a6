/*
 * Binds a feed entry with a muted inline video and a business media block into a RecyclerView row.
 * onBindViewHolder sizes the video container from the screen width, then either binds the video
 * controller or shows the cover. It then fills the title, the bottom media info and the favor
 * holder. A row click and a choice to play over mobile network both dispatch an event chosen by
 * data.verticalVideo and mark the entry read the first time. Block clicks in the bottom media info
 * dispatch event 144 with the clicked view.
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
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;

import unnamed.DensityUtil;
import unnamed.FavorItemHolder;

public class FeedImmerseVideoBusinessMediaItem extends FeedBaseVideoItem<FeedImmerseVideoBusinessMediaItem.ViewHolder, FeedInfoModel> implements View.OnClickListener {

    // 视频容器的缓存宽高
    private int itemWidth;
    /**
     * Both start at 0, so the first bind always computes them. Later binds recompute them only
     * when the computed width changes, for example after the screen width changes.
     */
    private int itemHeight;

    public FeedImmerseVideoBusinessMediaItem(FeedInfoModel itemData, RecyclerExtDataItem.OnItemEventListener listener, VideoFeedManager videoFeedManager, IYoukuViewController.IPlayReportListener sPlayReportListener) {
        super(itemData, listener, videoFeedManager, sPlayReportListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_feed_immerse_video_business_media_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        // A null holder is caught by the check below.
        ViewHolder viewHolder = holder;
        // Returns before super is called, so nothing in the row is bound when the model is
        // missing.
        if (viewHolder == null || data == null) {
            return;
        }
        super.onBindViewHolder(viewHolder);
        // The container width is the screen width less 30dp, which matches the two 15dp side
        // margins set below.
        int width = DensityUtil.getScreenWidth() - DensityUtil.dp2px(30);
        if (width != itemWidth) {
            itemWidth = width;
            // Keeps a 690:388 aspect using integer division: a width of 1000 px gives 1000*388/690
            // = 562 px.
            itemHeight = width * 388 / 690 ;
        }
        SmartVideoMo videoMo = getData().convertToArticleMode().video;
        // Without a video, the player view is hidden and the cover is shown. Binding still goes on
        // to the text parts below.
        if (videoMo == null) {
            viewHolder.mMuteYoukuViewController.getVideoView().setVisibility(View.GONE);
            viewHolder.coverView.setVisibility(View.VISIBLE);
        } else {
            ViewGroup.LayoutParams params = viewHolder.mVideoContainer.getLayoutParams();
            if (params != null) {
                params.width = itemWidth;
                params.height = itemHeight;
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    // Inner type 15 hides the cover and uses 4dp side margins, while every other
                    // type shows the cover with 15dp margins. Margins change only when the params
                    // are MarginLayoutParams.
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
                // Setting the params again is what makes the new width, height and margins take
                // effect.
                viewHolder.mVideoContainer.setLayoutParams(params);
                viewHolder.mMuteYoukuViewController.getVideoView().setVisibility(View.VISIBLE);
                // The player is kept out of full screen, given the video, and wired to this item's
                // event listener and to the mobile-network listener below.
                viewHolder.mMuteYoukuViewController.doFullScreen(false);
                viewHolder.mMuteYoukuViewController.bindData(videoMo);
                viewHolder.mMuteYoukuViewController.setItemEventListener(eventListener);
                viewHolder.mMuteYoukuViewController.setMobileResolutionListener(mobileResolutionListener);
            } else {
                // Without layout params the rest of the bind is skipped: the title, the row click
                // listener and the favor holder are not bound.
                return;
            }
        }
        // The title is hidden when it is null or empty.
        viewHolder.title.setVisibility(TextUtils.isEmpty(data.title) ? View.GONE : View.VISIBLE);
        viewHolder.title.setText(data.title);
        viewHolder.title.setTextColor(viewHolder.title.getResources().getColor(R.color.color_tpp_primary_main_title));
        // In this row type the share button, the detail button, the fill view and the share menu
        // are always hidden.
        viewHolder.articleShareBtn.setVisibility(View.GONE);
        viewHolder.referDetailBtn.setVisibility(View.GONE);
        viewHolder.fillView.setVisibility(View.GONE);
        viewHolder.bottomMediaInfoView.bindData(data);
        // Block clicks in the bottom media info go to onClick, which dispatches event 144 with the
        // clicked view.
        viewHolder.bottomMediaInfoView.setOnViewBlockClickListener(this::onClick);
        viewHolder.shareMenu.setVisibility(View.GONE);

        // 整个条目可点击
        viewHolder.itemView.setOnClickListener(clickTrackListener);

        if (viewHolder.bottomMediaInfoView != null) {
            // Widens the touch target of the feedback close button inside the item view, passing
            // twice expandPadding for both extra sizes.
            expandTouchArea(viewHolder.itemView, viewHolder.bottomMediaInfoView.feedbackClose, expandPadding * 2, expandPadding * 2);
        }
        trackExposure();

        if (data.media != null) {
            // The favor holder is bound only when the entry has media. Otherwise it keeps whatever
            // an earlier bind of this holder set.
            viewHolder.feedBusinessMediaFavorItemHolder.bindData(data.media, eventListener, data);
        }
    }


    @Override
    public void onClick(View v) {
        this.dispatchEvent(144, v);
    }

    /**
     * Row click: dispatches 162 for vertical videos and 121 otherwise, each with an empty Bundle.
     * On the first click only, it also marks the entry read, updates the read status and calls
     * trackExposure.
     */
    DebounceClickListener clickTrackListener = new DebounceClickListener() {
        @Override
        public void onClicked(View v) {
            Bundle bundle = new Bundle();
            if (data.verticalVideo) {
                dispatchEvent(162, bundle);
            }else {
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
     * Runs when the user chooses to play over mobile network. It follows the same flow as the row
     * click, but dispatches the string "1" as the payload.
     */
    MuteMobileNetResolutionLayer.OnMobileResolutionListener mobileResolutionListener = new MuteMobileNetResolutionLayer.OnMobileResolutionListener() {
        @Override
        public void onChooseMobileNetPlayClick() {
            Bundle bundle = new Bundle();
            if (data.verticalVideo) {
                dispatchEvent(162, "1");
            }else {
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

    }

    /**
     * Adds the views looked up from this row's layout to the views of the base video holder.
     */
    public static class ViewHolder extends FeedBaseVideoItem.ViewHolder {
        public LinearLayout container;
        public TextView title;
        public FeedItemBottomMediaInfoView bottomMediaInfoView;
        public View fillView;
        public FavorItemHolder feedBusinessMediaFavorItemHolder;
        public View coverView;

        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.article_container);
            title = itemView.findViewById(R.id.article_title);
            bottomMediaInfoView = itemView.findViewById(R.id.article_media);
            fillView = itemView.findViewById(R.id.article_menu_fill_view);
            // The favor holder initialises from the same item view and is bound later, only when
            // the entry has media.
            feedBusinessMediaFavorItemHolder = new FavorItemHolder();
            feedBusinessMediaFavorItemHolder.initView(itemView);
            coverView = itemView.findViewById(R.id.fl_smart_video_container_radius_cover);
        }
    }
}
