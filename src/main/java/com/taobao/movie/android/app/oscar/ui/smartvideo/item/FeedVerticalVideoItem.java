/*
 * Binds one FeedInfoModel feed entry as a square video card in a RecyclerView. onBindViewHolder
 * casts the holder and hands it to bindItem. bindItem lets the base class bind the video views,
 * then sizes the container from the screen width. It sets up or hides the mute/player controller,
 * depending on whether the converted article carries a video. It then fills the title and bottom
 * media info and hides the share, detail, fill and menu views, while clicks go out through the
 * public listener fields and event code 144.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.PlayLayerListeners;
import com.taobao.movie.android.common.item.feed.widget.FeedItemBottomMediaInfoView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.utils.ScreenUtil;

import unnamed.ItemClickListener;

@Deprecated
public class FeedVerticalVideoItem extends FeedBaseVideoItem implements FeedItemBottomMediaInfoView.OnFeedbackCloseListener {
    /**
     * Pixel sizes cached on the item and recomputed only when the available width changes; the
     * container uses the square videoHeight, while videoAspectHeight holds a 690:442 scaled
     * height.
     */
    private int videoWidth;
    private int videoHeight;
    private int videoAspectHeight;

    /**
     * Passes null for all four base constructor arguments; being protected, only subclasses or
     * same-package code can create it.
     */
    protected FeedVerticalVideoItem() {
        super(null, null, null, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        // Unchecked cast: the holder must be this class's ViewHolder, otherwise a
        // ClassCastException is thrown.
        bindItem((ViewHolder) viewHolder);
    }

    public void bindItem(final ViewHolder viewHolder) {
        // With no holder or no data nothing is bound, so a recycled view keeps its previous
        // content.
        if (viewHolder == null || data == null) {
            return;
        }
        super.bindVideoViewHolder(viewHolder);

        // 播放器高度宽度
        int width = ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(30f);
        // Example: if the screen is 1080 px and dp2px(30f) returns 90, width is 990, videoHeight
        // is 990 and videoAspectHeight is 990*442/690 = 634 after integer division.
        if (width != videoWidth) {
            videoWidth = width;
            videoHeight = videoWidth;
            videoAspectHeight = videoWidth * 442 / 690;

        }
        //音量和loading
        SmartVideoMo movieHomeFeedVideo = ((FeedInfoModel) getData()).convertToArticleMode().video;
        // Without a video only the controller view is hidden; the container's LayoutParams are
        // left as they were.
        if (movieHomeFeedVideo == null) {
            viewHolder.mMuteYoukuViewController.getView().setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams lp = viewHolder.mVideoContainer.getLayoutParams();
            if (lp == null) {
                // Returning here also skips the title, button, bottom info and click wiring below.
                return;
            }
            // Edits the existing LayoutParams object in place, making the container a videoWidth
            // square.
            lp.width = videoWidth;
            lp.height = videoHeight;
            viewHolder.mMuteYoukuViewController.getView().setVisibility(View.VISIBLE);
            viewHolder.mMuteYoukuViewController.setMuteVisible(false);
            viewHolder.mMuteYoukuViewController.setVideo(movieHomeFeedVideo);
            viewHolder.mMuteYoukuViewController.setListener(listener);
            viewHolder.mMuteYoukuViewController.setPlayerLayerListener(playerLayerListener);
        }
        // A null or empty title hides the TextView, and setText still runs with that value.
        viewHolder.title.setVisibility(TextUtils.isEmpty(((FeedInfoModel) data).title) ? View.GONE : View.VISIBLE);
        viewHolder.title.setText(((FeedInfoModel) data).title);
        viewHolder.title.setTextColor(viewHolder.title.getResources().getColor(R.color.color_tpp_primary_main_title));

        viewHolder.articleShareBtn.setVisibility(View.GONE);
        viewHolder.referDetailBtn.setVisibility(View.GONE);
        viewHolder.fillView.setVisibility(View.GONE);
        viewHolder.bottomMediaInfoView.bindData((FeedInfoModel) data);
        // A new listener wrapping this item is created on every bind.
        viewHolder.bottomMediaInfoView.setOnViewBlockClickListener(new BottomInfoClickListener(this));
        viewHolder.shareMenu.setVisibility(View.GONE);
        viewHolder.itemView.setOnClickListener(itemClickListener);

        //点击不敢兴趣
        if (viewHolder.bottomMediaInfoView != null) {
            // Enlarges the feedback-close button's touch area inside itemView, passing twice
            // expandPadding for both extra amounts.
            expandTouchArea(viewHolder.itemView, viewHolder.bottomMediaInfoView.feedbackClose, expandPadding * 2f, expandPadding * 2f);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_feed_vertical_video_item;
    }

    public static class ViewHolder extends FeedBaseVideoItem.ViewHolder {
        public TextView title;
        public FeedItemBottomMediaInfoView bottomMediaInfoView;
        public View fillView;

        public ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.article_title);
            fillView = view.findViewById(R.id.article_menu_fill_view);
            bottomMediaInfoView = (FeedItemBottomMediaInfoView) view.findViewById(R.id.article_media);
        }
    }

    @Override
    public void onFeedbackClose(View v) {
        // Forwards the close click to onEvent with code 144 and the clicked view.
        onEvent(144, v);
    }

    /**
     * Both fields are read inside bindItem, so assigning them after a bind affects only later
     * binds.
     */
    public ItemClickListener itemClickListener;
    public PlayLayerListeners.PlayerLayerListener playerLayerListener;
}
