/*
 * Binds one FeedInfoModel feed entry as a square video card with a recommended-media strip under
 * it. bindItem lets the base class bind the video views and sizes the container from the screen
 * width. It sets up the mute/player controller when the converted article has a video, and fills
 * the title and bottom media info. It then shows the media strip with avatar, author, an optional
 * description and an optional fixed label with arrow, or hides the whole strip when media is null.
 * onClick maps view ids to onEvent with code 144, or with code 161 plus false or true to tell the
 * media container from the icon.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.PlayLayerListeners;
import com.taobao.movie.android.common.item.feed.widget.FeedItemBottomMediaInfoView;
import com.taobao.movie.android.commonui.utils.ActivityUtils;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.utils.ScreenUtil;

import unnamed.ItemClickListener;

@Deprecated
public class FeedVerticalVideoMediaItem extends FeedBaseVideoItem implements View.OnClickListener, FeedItemBottomMediaInfoView.OnFeedbackCloseListener {
    /**
     * Pixel sizes cached on the item and recomputed only when the available width changes; the
     * container uses the square videoHeight.
     */
    private int videoWidth;
    private int videoHeight;
    private int videoAspectHeight;

    /**
     * Passes null for all four base constructor arguments; protected, so only subclasses or
     * same-package code can create it.
     */
    protected FeedVerticalVideoMediaItem() {
        super(null, null, null, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        // Unchecked cast: the holder must be this class's ViewHolder, otherwise a
        // ClassCastException is thrown.
        bindItem((ViewHolder) viewHolder);
    }

    public void bindItem(final ViewHolder viewHolder) {
        // Needs a non-null holder and data, since both are dereferenced without checks.
        super.bindVideoViewHolder(viewHolder);

        // 播放器高度宽度
        int width = ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(30f);
        // Example: 1080 px screen with dp2px(30f) returning 90 gives width 990, a 990x990
        // container and videoAspectHeight 990*442/690 = 634.
        if (width != videoWidth) {
            videoWidth = width;
            videoHeight = videoWidth;
            videoAspectHeight = videoWidth * 442 / 690;

        }
        //音量和loading
        SmartVideoMo movieHomeFeedVideo = ((FeedInfoModel) getData()).convertToArticleMode().video;
        // Without a video only the controller view is hidden; the container keeps its previous
        // LayoutParams.
        if (movieHomeFeedVideo == null) {
            viewHolder.mMuteYoukuViewController.getView().setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams lp = viewHolder.mVideoContainer.getLayoutParams();
            if (lp == null) {
                // Returning here also skips the title, bottom info, click wiring and the whole
                // media strip below.
                return;
            }
            // Edits the existing LayoutParams object in place.
            lp.width = videoWidth;
            lp.height = videoHeight;
            viewHolder.mMuteYoukuViewController.getView().setVisibility(View.VISIBLE);
            viewHolder.mMuteYoukuViewController.setMuteVisible(false);
            viewHolder.mMuteYoukuViewController.setVideo(movieHomeFeedVideo);
            viewHolder.mMuteYoukuViewController.setListener(listener);
            viewHolder.mMuteYoukuViewController.setPlayerLayerListener(playerLayerListener);
        }
        // A null or empty title hides the TextView.
        viewHolder.title.setVisibility(TextUtils.isEmpty(((FeedInfoModel) data).title) ? View.GONE : View.VISIBLE);
        viewHolder.title.setText(((FeedInfoModel) data).title);
        viewHolder.title.setTextColor(viewHolder.title.getResources().getColor(R.color.color_tpp_primary_main_title));

        viewHolder.articleShareBtn.setVisibility(View.GONE);
        viewHolder.referDetailBtn.setVisibility(View.GONE);
        viewHolder.fillView.setVisibility(View.GONE);
        viewHolder.bottomMediaInfoView.bindData((FeedInfoModel) data);
        // A new MediaBottomInfoClickListener wrapping this item is created on every bind.
        viewHolder.bottomMediaInfoView.setOnViewBlockClickListener(new MediaBottomInfoClickListener(this));
        viewHolder.shareMenu.setVisibility(View.GONE);
        viewHolder.itemView.setOnClickListener(itemClickListener);

        //点击不敢兴趣
        if (viewHolder.bottomMediaInfoView != null) {
            // Enlarges the feedback-close touch area, here passing twice density for both extra
            // amounts.
            expandTouchArea(viewHolder.itemView, viewHolder.bottomMediaInfoView.feedbackClose, density * 2f, density * 2f);
        }

        /*圆圈区域*/
        if (((FeedInfoModel) data).media != null) {
            ActivityUtils.setViewVisibility(viewHolder.recommendMediaContainer, View.VISIBLE);
            viewHolder.recommendMediaIcon.setUrl(((FeedInfoModel) data).media.avatar);
            viewHolder.recommendMediaName.setText(((FeedInfoModel) data).media.author);
            // An empty or null description hides that line instead of showing blank text.
            if (TextUtils.isEmpty(((FeedInfoModel) data).media.desc)) {
                ActivityUtils.setViewVisibility(viewHolder.recommendMediaDesc, View.GONE);
            } else {
                ActivityUtils.setViewVisibility(viewHolder.recommendMediaDesc, View.VISIBLE);
                viewHolder.recommendMediaDesc.setText(((FeedInfoModel) data).media.desc);
            }
            // With no url, both the label and its arrow are hidden; otherwise the label gets a
            // fixed text and both are shown together.
            if (TextUtils.isEmpty(((FeedInfoModel) data).media.url)) {
                ActivityUtils.setViewVisibility(viewHolder.recommendMediaMoreInfo, View.GONE);
                ActivityUtils.setViewVisibility(viewHolder.recommendMediaMoreInfoArrow, View.GONE);
            } else {
                viewHolder.recommendMediaMoreInfo.setText("往期回顾");
                ActivityUtils.setViewVisibility(viewHolder.recommendMediaMoreInfo, View.VISIBLE);
                ActivityUtils.setViewVisibility(viewHolder.recommendMediaMoreInfoArrow, View.VISIBLE);
            }
            // A fresh listener is made on every bind, one for the whole container and a separate
            // one for the avatar icon.
            viewHolder.recommendMediaContainer.setOnClickListener(new RecommendContainerClickListener(this));
            viewHolder.recommendMediaIcon.setOnClickListener(new RecommendIconClickListener(this));
        } else {
            ActivityUtils.setViewVisibility(viewHolder.recommendMediaContainer, View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_feed_vertical_video_media_item;
    }

    @Override
    public void onClick(View v) {
        // Ids are checked in turn, and an id matching none of the three does nothing.
        if (v.getId() == R.id.feedback_close) {
            onEvent(144, v);
        } else if (v.getId() == R.id.feed_media_container) {
            // The boolean tells the two 161 events apart: false for the container, true for the
            // icon.
            onEvent(161, false);
        } else if (v.getId() == R.id.feed_media_icon) {
            onEvent(161, true);
        }
    }

    public static class ViewHolder extends FeedBaseVideoItem.ViewHolder {
        public TextView title;
        public FeedItemBottomMediaInfoView bottomMediaInfoView;
        public View fillView;

        public View recommendMediaContainer;
        public SimpleDraweeView recommendMediaIcon;
        public TextView recommendMediaName;
        public TextView recommendMediaDesc;
        public TextView recommendMediaMoreInfo;
        public TextView recommendMediaMoreInfoArrow;

        /**
         * Each view is looked up once here, so bindItem reuses the fields on every rebind.
         */
        public ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.article_title);
            fillView = view.findViewById(R.id.article_menu_fill_view);
            bottomMediaInfoView = (FeedItemBottomMediaInfoView) view.findViewById(R.id.article_media);
            recommendMediaContainer = view.findViewById(R.id.feed_media_container);
            recommendMediaIcon = (SimpleDraweeView) view.findViewById(R.id.feed_media_icon);
            recommendMediaName = (TextView) view.findViewById(R.id.feed_media_name);
            recommendMediaDesc = (TextView) view.findViewById(R.id.feed_media_desc);
            recommendMediaMoreInfo = (TextView) view.findViewById(R.id.feed_media_more_info);
            recommendMediaMoreInfoArrow = (TextView) view.findViewById(R.id.feed_media_more_info_arrow);
        }
    }

    @Override
    public void onFeedbackClose(View v) {
        // Forwards the close click to onEvent with code 144 and the clicked view, the same as the
        // feedback_close branch of onClick.
        onEvent(144, v);
    }

    /**
     * Both fields are read inside bindItem, so assigning them after a bind affects only later
     * binds.
     */
    public ItemClickListener itemClickListener;
    public PlayLayerListeners.PlayerLayerListener playerLayerListener;
}
