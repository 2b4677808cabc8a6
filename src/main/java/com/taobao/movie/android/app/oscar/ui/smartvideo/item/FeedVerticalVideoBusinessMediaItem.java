/*
 * Binds a feed entry made of an optional muted inline video, a title, a bottom info bar and a
 * business-author favor block. bindContent lets the base class bind first. It then sizes the video
 * container to a square whose side is the screen width minus 30dp, and hands the video to the mute
 * player controller. The title and bottom bar are filled from the FeedInfoModel in data. The
 * author block is delegated to a BusinessMediaFavorHolder that is created once per view holder,
 * and onFeedbackClose reports event 144 with the clicked view.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.PlayerLayer;
import com.taobao.movie.android.common.item.feed.widget.FeedItemBottomMediaInfoView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.utils.ScreenUtil;

import unnamed.ItemClickListener;

/**
 * 自媒体
 */
@Deprecated
public class FeedVerticalVideoBusinessMediaItem extends FeedBaseVideoItem implements FeedItemBottomMediaInfoView.OnFeedbackCloseListener {
    /**
     * Set by the owner before binding; bindContent installs it as the click listener for the whole
     * item view.
     */
    public ItemClickListener itemClickListener;
    public PlayerLayer.PlayerLayerListener playerLayerListener;
    /**
     * Cached pixel sizes, recomputed only when the available width changes; the container height
     * equals the width, and videoHeight keeps a 690:442 ratio.
     */
    private int videoWidth;
    private int videoContainerHeight;
    private int videoHeight;

    /**
     * Looks up the container, title, filler and bottom bar views, and attaches a favor holder to
     * the same item view.
     */
    public static class ViewHolder extends FeedBaseVideoItem.ViewHolder {
        public LinearLayout container;
        public TextView title;
        public View fillView;
        public FeedItemBottomMediaInfoView bottomMediaInfoView;
        //自媒体信息
        public BusinessMediaFavorHolder feedBusinessMediaFavorItemHolder;

        public ViewHolder(View v) {
            super(v);
            container = (LinearLayout) v.findViewById(R.id.article_container);
            title = (TextView) v.findViewById(R.id.article_title);
            fillView = v.findViewById(R.id.article_menu_fill_view);
            bottomMediaInfoView = (FeedItemBottomMediaInfoView) v.findViewById(R.id.article_media);
            // One favor holder per view holder, so a recycled view reuses the holder instead of
            // creating a new one.
            feedBusinessMediaFavorItemHolder = new BusinessMediaFavorHolder();
            feedBusinessMediaFavorItemHolder.initView(v);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_feed_vertical_video_business_media_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder articleViewHolder = (ViewHolder) holder;
        bindContent(articleViewHolder);
    }

    public void bindContent(ViewHolder articleViewHolder) {
        super.bindContent(articleViewHolder);

        // Example: with a width of 990 the container becomes 990 by 990, and videoHeight becomes
        // 990*442/690 = 634 after truncation.
        int width = ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(30.0f);
        if (width != videoWidth) {
            videoWidth = width;
            videoContainerHeight = videoWidth;
            videoHeight = videoWidth * 442 / 690;
        }

        FeedInfoModel articleMode = ((FeedInfoModel) getData()).convertToArticleMode();
        SmartVideoMo videoMo = articleMode.video;
        // Without a video the player view is hidden, and the rest of the item still binds.
        if (videoMo == null) {
            articleViewHolder.mMuteYoukuViewController.getView().setVisibility(View.GONE);
        } else {

            ViewGroup.LayoutParams lp = articleViewHolder.mVideoContainer.getLayoutParams();
            if (lp == null) {
                // Returning here also skips the title, bottom menu and favor block for this bind.
                return;
            }
            lp.width = videoWidth;
            lp.height = videoContainerHeight;
            articleViewHolder.mMuteYoukuViewController.getView().setVisibility(View.VISIBLE);
            // Playback starts muted. The controller gets the base class's listener and
            // playerLayerListener.
            articleViewHolder.mMuteYoukuViewController.setMuted(true);
            articleViewHolder.mMuteYoukuViewController.setVideo(videoMo);
            articleViewHolder.mMuteYoukuViewController.setEventListener(listener);
            articleViewHolder.mMuteYoukuViewController.setPlayerLayerListener(playerLayerListener);
        }

        //设置标题
        articleViewHolder.title.setVisibility(TextUtils.isEmpty(((FeedInfoModel) data).title)
                ? View.GONE : View.VISIBLE);
        // The title view is hidden when the title is null or empty, but its text and color are
        // still set.
        articleViewHolder.title.setText(((FeedInfoModel) data).title);
        articleViewHolder.title.setTextColor(articleViewHolder.title.getResources().getColor(
                R.color.color_tpp_primary_main_title));
        //设置bottomMenu
        articleViewHolder.articleShareBtn.setVisibility(View.GONE);
        // The share button, the refer-detail button, the filler and the share menu are hidden,
        // which leaves only the bottom info bar.
        articleViewHolder.referDetailBtn.setVisibility(View.GONE);
        articleViewHolder.fillView.setVisibility(View.GONE);
        articleViewHolder.bottomMediaInfoView.bindData((FeedInfoModel) data);
        // Block clicks in the bottom bar go through a listener object that holds this item.
        articleViewHolder.bottomMediaInfoView.setOnViewBlockClickListener(new VerticalMediaBlockClickListener(this));

        articleViewHolder.shareMenu.setVisibility(View.GONE);
        articleViewHolder.itemView.setOnClickListener(itemClickListener);
        //设置反馈事件的装饰
        if (articleViewHolder.bottomMediaInfoView != null) {
            // Passes twice touchPadding for both extra dimensions to enlarge the feedback close
            // button's hit area, with itemView as the outer view.
            expandTouchArea(articleViewHolder.itemView, articleViewHolder.bottomMediaInfoView.feedbackClose,
                    touchPadding * 2f, touchPadding * 2f);
        }

        // The favor block is bound only when the entry has media; no visibility change is made
        // here when it does not.
        if (((FeedInfoModel) data).media != null) {
            articleViewHolder.feedBusinessMediaFavorItemHolder.bindData(((FeedInfoModel) data).media,
                    listener, (FeedInfoModel) data);
        }
    }

    /**
     * Passes null for all four base constructor arguments.
     */
    protected FeedVerticalVideoBusinessMediaItem() {
        super(null, null, null, null);
    }


    @Override
    public void onFeedbackClose(View v) {
        onEvent(144, v);
    }
}
