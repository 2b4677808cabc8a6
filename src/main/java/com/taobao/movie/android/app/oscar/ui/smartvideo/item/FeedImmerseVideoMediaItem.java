/*
 * Binds a feed entry made of an optional muted inline video, a title, a bottom info bar and an
 * optional author row. bindContent lets the base class bind first. It then sizes the video
 * container to the screen width minus 30dp at a 690:388 ratio and gives the video to the mute
 * player controller. Finally it fills the title, bottom bar and author row from the FeedInfoModel
 * held in data. onClick maps the ids of the feedback close button, the author container and the
 * author icon to onEvent calls with codes 144 and 161, and onFeedbackClose sends 144.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.PlayerLayer;
import com.taobao.movie.android.common.item.feed.widget.FeedItemBottomMediaInfoView;
import com.taobao.movie.android.commonui.utils.ActivityUtils;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.utils.ScreenUtil;

import unnamed.ItemClickListener;

/**
 * 自媒体沉浸式视频model
 */
@Deprecated
public class FeedImmerseVideoMediaItem extends FeedBaseVideoItem implements
        View.OnClickListener, FeedItemBottomMediaInfoView.OnFeedbackCloseListener {

    /**
     * Video container size in pixels, kept on the item and recomputed in bindContent only when the
     * available width changes.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * Set by the owner before binding; bindContent installs it as the click listener for the whole
     * item view.
     */
    public ItemClickListener itemClickListener;
    public PlayerLayer.PlayerLayerListener playerLayerListener;

    /**
     * Looks up the title, filler, bottom info bar and author row views once per inflated view, so
     * each rebind reuses them.
     */
    public static class ViewHolder extends FeedBaseVideoItem.ViewHolder {
        public TextView title;
        public View fillView;
        public FeedItemBottomMediaInfoView bottomMediaInfoView;
        //自媒体信息
        public View recommendMediaContainer;
        public SimpleDraweeView recommendMediaIcon;
        public TextView recommendMediaName;
        public TextView recommendMediaDesc;
        public TextView recommendMediaMoreInfo;
        public TextView recommendMediaMoreInfoArrow;

        public ViewHolder(View v) {
            super(v);
            title = (TextView) v.findViewById(R.id.article_title);
            fillView = v.findViewById(R.id.article_menu_fill_view);
            bottomMediaInfoView = (FeedItemBottomMediaInfoView) v.findViewById(R.id.article_media);
            recommendMediaContainer = v.findViewById(R.id.feed_media_container);
            recommendMediaIcon = (SimpleDraweeView) v.findViewById(R.id.feed_media_icon);
            recommendMediaName = (TextView) v.findViewById(R.id.feed_media_name);
            recommendMediaDesc = (TextView) v.findViewById(R.id.feed_media_desc);
            recommendMediaMoreInfo = (TextView) v.findViewById(R.id.feed_media_more_info);
            recommendMediaMoreInfoArrow = (TextView) v.findViewById(R.id.feed_media_more_info_arrow);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_feed_immerse_video_media_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        // The cast assumes the holder was created from this item's layout.
        ViewHolder articleViewHolder = (ViewHolder) holder;
        bindContent(articleViewHolder);
    }

    public void bindContent(ViewHolder articleViewHolder) {
        super.bindContent(articleViewHolder);

        // Example: with a screen width of 1080 and dp2px(30) returning 90, the width is 990 and
        // the height is 990*388/690 = 556, because integer division truncates 556.69.
        int width = ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(30.0f);
        if (width != videoWidth) {
            videoWidth = width;
            // Multiplying before dividing keeps the integer ratio from collapsing to zero.
            videoHeight = videoWidth * 388 / 690;
        }

        // The converted model is read only for its video; the title and media below come straight
        // from data.
        FeedInfoModel articleMode = ((FeedInfoModel) getData()).convertToArticleMode();
        SmartVideoMo videoMo = articleMode.video;
        // Without a video the player view is hidden, and the rest of the item still binds.
        if (videoMo == null) {
            articleViewHolder.mMuteYoukuViewController.getView().setVisibility(View.GONE);
        } else {

            ViewGroup.LayoutParams lp = articleViewHolder.mVideoContainer.getLayoutParams();
            // Returning here also skips the title, bottom menu and author row for this bind, not
            // just the video.
            if (lp == null) {
                return;
            }
            lp.width = videoWidth;
            lp.height = videoHeight;
            articleViewHolder.mMuteYoukuViewController.getView().setVisibility(View.VISIBLE);
            // Playback starts muted. The controller gets the base class's listener for player
            // events and playerLayerListener for layer callbacks.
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
        // The share button, the refer-detail button, the filler and the share menu are all hidden,
        // which leaves the bottom info bar as the only menu content.
        articleViewHolder.referDetailBtn.setVisibility(View.GONE);
        articleViewHolder.fillView.setVisibility(View.GONE);
        articleViewHolder.bottomMediaInfoView.bindData((FeedInfoModel) data);
        // Block clicks in the bottom bar go through a listener object that holds this item.
        articleViewHolder.bottomMediaInfoView.setOnViewBlockClickListener(new ImmerseMediaBlockClickListener(this));

        articleViewHolder.shareMenu.setVisibility(View.GONE);
        articleViewHolder.itemView.setOnClickListener(itemClickListener);
        //设置反馈事件的装饰
        if (articleViewHolder.bottomMediaInfoView != null) {
            // Passes twice touchPadding for both extra dimensions to enlarge the feedback close
            // button's hit area, with itemView as the outer view.
            expandTouchArea(articleViewHolder.itemView, articleViewHolder.bottomMediaInfoView.feedbackClose,
                    touchPadding * 2f, touchPadding * 2f);
        }

        // When media is null, the media row is hidden.
        if (((FeedInfoModel) data).media != null) {
            // The row is shown, then the avatar URL and the author name are applied.
            ActivityUtils.setVisibility(articleViewHolder.recommendMediaContainer, View.VISIBLE);
            articleViewHolder.recommendMediaIcon.setUrl(((FeedInfoModel) data).media.avatar);
            articleViewHolder.recommendMediaName.setText(((FeedInfoModel) data).media.author);
            // The description line appears only when the media has a non-empty description.
            if (TextUtils.isEmpty(((FeedInfoModel) data).media.desc)) {
                ActivityUtils.setVisibility(articleViewHolder.recommendMediaDesc, View.GONE);
            } else {
                ActivityUtils.setVisibility(articleViewHolder.recommendMediaDesc, View.VISIBLE);
                articleViewHolder.recommendMediaDesc.setText(((FeedInfoModel) data).media.desc);
            }

            // The "往期回顾" link and its arrow are shown together, and only when the media has a
            // non-empty url.
            if (!TextUtils.isEmpty(((FeedInfoModel) data).media.url)) {
                articleViewHolder.recommendMediaMoreInfo.setText("往期回顾");
                ActivityUtils.setVisibility(articleViewHolder.recommendMediaMoreInfo, View.VISIBLE);
                ActivityUtils.setVisibility(articleViewHolder.recommendMediaMoreInfoArrow, View.VISIBLE);
            } else {
                ActivityUtils.setVisibility(articleViewHolder.recommendMediaMoreInfo, View.GONE);
                ActivityUtils.setVisibility(articleViewHolder.recommendMediaMoreInfoArrow, View.GONE);
            }

            // Each bind installs new listener objects for the container and the icon, both holding
            // this item.
            articleViewHolder.recommendMediaContainer.setOnClickListener(new ImmerseMediaContainerClickListener(this));
            articleViewHolder.recommendMediaIcon.setOnClickListener(new ImmerseMediaIconClickListener(this));
        } else {
            ActivityUtils.setVisibility(articleViewHolder.recommendMediaContainer, View.GONE);
        }
    }

    /**
     * Passes null for all four base constructor arguments.
     */
    protected FeedImmerseVideoMediaItem() {
        super(null, null, null, null);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Feedback close sends 144 with the view, the author container
        // sends 161 with false, the author icon sends 161 with true, and any other id is ignored.
        if (v.getId() == R.id.feedback_close) {
            onEvent(144, v);
        } else if (v.getId() == R.id.feed_media_container) {
            onEvent(161, false);
        } else if (v.getId() == R.id.feed_media_icon) {
            onEvent(161, true);
        }
    }

    @Override
    public void onFeedbackClose(View v) {
        onEvent(144, v);
    }
}
