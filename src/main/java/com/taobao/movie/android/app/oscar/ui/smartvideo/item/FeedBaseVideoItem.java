/*
 * A generic base for feed items that play a muted video inline. On the first bind of a holder it
 * creates a MuteYoukuViewController, puts the controller's video view at index 0 of the holder's
 * video container and sets a 30dp top offset. Later binds reuse that controller and only point its
 * UI-state and play-report listeners at the current item. When the controller reports the
 * first-loading-end state, the item raises event 178 with its feed model to the event listener.
 * Like the other items, each override hands the call to a hotfix patch when one supports its key.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.IYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.MuteYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.app.video.videoplaymanager.VideoFeedManager;
import com.taobao.movie.android.common.item.feed.FeedBaseItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;

import unnamed.DensityUtil4;

public class FeedBaseVideoItem<T extends FeedBaseVideoItem.ViewHolder, D extends FeedInfoModel> extends FeedBaseItem<T, D> implements MuteYoukuViewController.OnUIStateChangeListener {
    // Hotfix hook: when a patch is installed, calls are dispatched to it
    private static transient ISurgeon $surgeonFlag;
    /**
     * This is the same object as the item's data, kept typed as FeedInfoModel so it can be sent
     * with event 178.
     */
    private FeedInfoModel feedInfoModel;
    private IYoukuViewController.IPlayReportListener playReportListener;
    private VideoFeedManager videoFeedManager;

    public static class ViewHolder extends FeedBaseItem.ViewHolder {
        private static transient ISurgeon $surgeonFlag;
        public FeedInfoModel infoModel;
        public MuteYoukuViewController mMuteYoukuViewController;
        public FrameLayout mVideoContainer;

        /**
         * This only stores the model on the holder; nothing in this class reads it.
         */
        public void setVideoData(FeedInfoModel infoModel) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, infoModel});
                return;
            }
            this.infoModel = infoModel;
        }

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Returns null while the item is not bound to a holder, so callers must check the result.
     */
    public MuteYoukuViewController getMuteYoukuViewController() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (MuteYoukuViewController) surgeon.surgeon$dispatch("2", new Object[]{this});
        } else if (getBoundHolder() != null) {
            return ((ViewHolder) getBoundHolder()).mMuteYoukuViewController;
        } else {
            return null;
        }
    }

    public FeedBaseVideoItem(D d, RecyclerExtDataItem.OnItemEventListener eventListener, VideoFeedManager videoFeedManager, IYoukuViewController.IPlayReportListener playReportListener) {
        super(d, eventListener);
        this.feedInfoModel = d;
        this.playReportListener = playReportListener;
        this.videoFeedManager = videoFeedManager;
    }

    @Override
    public void onBindViewHolder(T holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        super.onBindViewHolder(holder);
        // The null check means each holder creates its controller once, and a recycled holder
        // keeps the same player view for every item bound to it.
        if (holder.mMuteYoukuViewController == null) {
            // The cast requires the item view's context to be an Activity.
            holder.mMuteYoukuViewController = new MuteYoukuViewController((Activity) holder.itemView.getContext(), 8, this.videoFeedManager);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            holder.mVideoContainer = (FrameLayout) holder.itemView.findViewById(R.id.fl_smart_video_container);
            // Index 0 puts the video view beneath any other children already in the container.
            holder.mVideoContainer.addView(holder.mMuteYoukuViewController.getVideoView(), 0, layoutParams);
            holder.mMuteYoukuViewController.setTopOffset((int) DensityUtil4.dp2px(30.0f));
        }
        // Both listeners are set again on every bind so that a recycled holder reports to the item
        // now bound, not the one before.
        holder.mMuteYoukuViewController.setUIStateChangeListener(this);
        holder.mMuteYoukuViewController.setPlayReportListener(this.playReportListener);
    }

    @Override
    public void onUIStateChange(NewUIState state) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, state});
        } else if (state != null && state == NewUIState.STATE_FIRST_LOADING_END && this.eventListener != null) {
            this.eventListener.onEvent(178, this.feedInfoModel, null);
        }
    }
}
