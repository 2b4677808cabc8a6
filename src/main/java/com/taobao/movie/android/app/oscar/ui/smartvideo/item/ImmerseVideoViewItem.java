/*
 * A RecyclerView list item that binds one SmartVideoMo to a video player controller and keeps a
 * cover overlay in step with an immerse flag: the cover is hidden in immerse mode and shown
 * otherwise. The view holder creates the controller on its first bind and adds the controller's
 * video view to its frame layout. Each bind registers this item as the select-video listener,
 * passes on the stored report and duration listeners, and feeds the data to the controller.
 * setImmerseMode changes the flag and refreshes the cover with a short alpha fade, while a bind
 * refreshes it without one. Listeners given through the setters only reach the controller at the
 * next bind.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.FrameLayout;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.IVideoInterfaces;
import com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer.YoukuVideoPlayerView;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.IYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.SmartVideoNewPlayController;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

import unnamed.DensityUtil;

/**
 * 沉浸式视频视图
 */
public class ImmerseVideoViewItem extends RecyclerExtDataItem<ImmerseVideoViewItem.ViewHolder, SmartVideoMo> implements ImmerseVideoInfoItem.OnClickVideoDetailInfoListener, IYoukuViewController.IPlaySelectVideoListener {

    //进入沉浸式模式
    public boolean immerse;
    /**
     * Handed to the holder on every bind, but the holder only uses it when it first creates its
     * controller, so a recycled holder keeps the controller built with the earlier value.
     */
    private int pageFrom;
    private IVideoInterfaces.OnUserPlayDurationUpdateListener userPlayDurationListener;
    /**
     * Last screen width seen by a bind; it starts at 0, so the first bind always takes the
     * width-change branch.
     */
    private int screenWidth;
    private IYoukuViewController.IPlayReportListener playReportListener;

    public ImmerseVideoViewItem(SmartVideoMo videoMo, boolean immerse, OnItemEventListener eventListener, int from) {
        super(videoMo, eventListener);
        this.pageFrom = from;
        this.immerse = immerse;
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_adapter_immerse_videoview;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        // Must run before the controller calls below, because it creates mYoukuVideoController
        // when the holder has none yet.
        holder.setPageFrom(pageFrom);//视频控制器初始化
        //屏幕宽度变化时按16:9计算视频高度（结果未使用）
        int currentWidth = DensityUtil.getScreenWidth();
        if (currentWidth != screenWidth){
            screenWidth = currentWidth;
            int min = Math.min(currentWidth, DensityUtil.getScreenHeight());
            //16:9的适配
            int videoHeight = min*9/16;
        }

        //控制器绑定监听
        holder.mYoukuVideoController.setPlaySelectVideoListener(this);
        // Passes whatever is stored at bind time, which is null until setPlayReportListener is
        // called.
        holder.mYoukuVideoController.setPlayReportListener(playReportListener);
        holder.mYoukuVideoController.bindData(data);

        // Skipped when no duration listener is stored, so the controller's duration listener is
        // left as it was.
        if (userPlayDurationListener != null) holder.mYoukuVideoController.setDurationUpdateListener(userPlayDurationListener);

        // A fresh listener on each bind ties the cover's clicks to the item now bound, not to one
        // bound earlier to this recycled holder.
        holder.immerseCover.setOnClickListener(new ImmerseVideoViewClickListener(this));
        // Applies the cover state at once, with no fade.
        updateImmerseCover(false);
    }


    /**
     * Holds the views of one row and owns its player controller, which survives recycling and is
     * rebound with new data on each bind.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public SmartVideoNewPlayController mYoukuVideoController;
        public View immerseCover;
        public View immerseNextTip;
        public YoukuVideoPlayerView videoView;
        public FrameLayout fl_smart_video_layout;
        public View videoContainer;

        private int mPageFrom;

        public ViewHolder(View itemView) {
            super(itemView);
            videoContainer = itemView.findViewById(R.id.fl_smart_video_container);
            immerseCover = itemView.findViewById(R.id.v_immerse_cover);
            immerseNextTip = itemView.findViewById(R.id.v_immerse_tips_next);
            fl_smart_video_layout = itemView.findViewById(R.id.fl_smart_video_layout);
        }

        public void setPageFrom(int pageFrom) {
            mPageFrom = pageFrom;
            if (mYoukuVideoController == null) {
                // The item view's context must be a BaseActivity, or this cast throws
                // ClassCastException.
                mYoukuVideoController = new SmartVideoNewPlayController((BaseActivity) itemView.getContext(), mPageFrom,null);
                videoView = mYoukuVideoController.getVideoView();
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

                fl_smart_video_layout.addView(mYoukuVideoController.getVideoView(), layoutParams);
            }
        }
    }

    /**
     * 更新封面遮罩
     */
    private void updateImmerseCover(boolean animation) {
        // Does nothing while the item has no bound holder.
        ImmerseVideoViewItem.ViewHolder holder = getBoundHolder();
        if (holder == null) {
            return;
        }

        // These two checks leave only real changes: for example, immerse true with the cover
        // already INVISIBLE returns here, and the next-tip view is left as it is.
        if (this.immerse && holder.immerseCover.getVisibility() != View.VISIBLE) return;

        if (!this.immerse && holder.immerseCover.getVisibility() == View.VISIBLE) return;

        // When leaving immerse mode the cover is made VISIBLE right away below, so the 0 to 1 fade
        // can be seen.
        if (animation) {
            startImmerseAlphaAnimation(holder.immerseCover, this.immerse);
        }
        // The cover is hidden in immerse mode and shown otherwise. INVISIBLE keeps its layout
        // space. When fading into immerse mode it is hidden once the fade ends.
        if (!animation || !this.immerse) {
            holder.immerseCover.setVisibility(this.immerse ? View.INVISIBLE : View.VISIBLE);
        }
        // Hidden on every cover change, in both directions.
        holder.immerseNextTip.setVisibility(View.INVISIBLE);
    }

    /**
     * 透明过渡
     */
    private void startImmerseAlphaAnimation(final View immerseCover, boolean immerse) {
        // Entering immerse fades alpha from 1 to 0, leaving fades from 0 to 1, each over 100 ms.
        float cv = (immerse) ? 1.f : 0.f;
        float tv = (immerse) ? 0.f : 1.f;
        ObjectAnimator animator = ObjectAnimator.ofFloat(immerseCover, "alpha", cv, tv);
        animator.setDuration(100);
        if (immerse) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Reads the current flag, not the parameter, so if the mode is switched back
                    // before the fade ends the cover stays visible.
                    if (ImmerseVideoViewItem.this.immerse) {
                        immerseCover.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }
        animator.start();
    }

    @Override
    public void onCompleteVideo() {
        // Event 127 is sent only when an event listener is set; this check does not need a bound
        // holder.
        if (eventListener != null) {
            onEvent(127);
        }
    }

    /**
     * Sends event 120, but only while a holder is bound.
     */
    public void sendPlayEvent() {
        ViewHolder vh = getBoundHolder();
        if (vh == null) return;
        onEvent(120);
    }

    public void setImmerseMode(boolean immerse) {
        this.immerse = immerse;
        updateImmerseCover(true);
    }

    public void setUserPlayDurationListener(IVideoInterfaces.OnUserPlayDurationUpdateListener userPlayDurationListener) {
        this.userPlayDurationListener = userPlayDurationListener;
    }

    public void setPlayReportListener(IYoukuViewController.IPlayReportListener listener) {
        this.playReportListener = listener;
    }

    /**
     * 刷新手势提示
     */
    public void setNextTipVisible(boolean show) {
        // Does nothing when unbound, and only sets visibility when it differs; hiding uses
        // INVISIBLE, which keeps the tip's layout space.
        ViewHolder vh = getBoundHolder();
        if (vh != null) {
            if (show) {
                if (vh.immerseNextTip.getVisibility() != View.VISIBLE) {
                    vh.immerseNextTip.setVisibility(View.VISIBLE);
                }
            } else {
                if (vh.immerseNextTip.getVisibility() == View.VISIBLE) {
                    vh.immerseNextTip.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void activateVideoView() {
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public boolean playNext() {
        return false;
    }

    @Override
    public void clickMoreList() {
    }

    @Override
    public boolean hasLast() {
        return false;
    }

    @Override
    public boolean playLast() {
        return false;
    }

    /**
     * The item itself is the detail-info click listener.
     */
    public ImmerseVideoInfoItem.OnClickVideoDetailInfoListener getDetailInfoListener() {
        return this;
    }

    public void setVideoData(SmartVideoMo data) {
    }

}
