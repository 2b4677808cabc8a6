/*
 * Binds a recommended long-video card into a list row by sizing the video container from the
 * screen width, filling in the title and comment text, and feeding the video to an
 * OperationVideoController whose root view the ViewHolder places inside the card. onBindViewHolder
 * stores the holder in a field, and stop, isPlaying, pausePlayback, resumePlayback, isVideoVisible
 * and setSmartVideo all act on that stored holder's controller. Before the first bind they do
 * nothing, or return false for playing and true for visible. The item registers itself as the
 * controller's listener and forwards report data to its event listener as event 154. Each method
 * first offers its call to the static surgeon through InstrumentAPI and skips its own body when
 * the surgeon takes it.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.model.OperationVideoListener;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowFocusRecommendMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.video.report.ReportVideoUtils;

import unnamed.DensityUtil4;
import unnamed.ExposeTracker2;
import unnamed.OperationVideoController;
import unnamed.UtTracker;

public class OperationalAdvVideoItem extends RecyclerExtDataItem implements OperationVideoListener {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Set only in onBindViewHolder and never cleared; every playback method checks it for null and
     * works through its controller.
     */
    private ViewHolder viewHolder;
    /**
     * Fixed at construction and handed to the controller's onPlayStatus on every bind.
     */
    private int position;
    private int itemMargin;
    private int screenWidth;

    public OperationalAdvVideoItem(ShowFocusRecommendMo data, int position, OnItemEventListener eventListener) {
        super(data, eventListener);
        this.position = position;
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (Integer) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        return R.layout.operational_adv_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
            return;
        }
        this.viewHolder = viewHolder;

        // Worked height: on a 1080 px wide screen at density 3, the 30 dp margin is 90 px, and
        // (1080 - 90) * 0.565 = 559.35, which truncates to 559 px.
        itemMargin = DensityUtil4.dp2px(30f);
        screenWidth = DensityUtil4.getScreenWidth();
        ViewHolder.getVideoContainer(viewHolder).getLayoutParams().height = (int) ((screenWidth - itemMargin) * 0.565);//按16:9宽高比设置高度；

        // The name falls back to an empty string when recommendItem, longVideo or show is null.
        viewHolder.videoNameTxt.setText(((ShowFocusRecommendMo) data).recommendItem != null &&
                ((ShowFocusRecommendMo) data).recommendItem.longVideo != null &&
                ((ShowFocusRecommendMo) data).recommendItem.longVideo.show != null ? ((ShowFocusRecommendMo) data).recommendItem.longVideo.show.showName : "");
        viewHolder.recommendTxt.setText(((ShowFocusRecommendMo) data).recommendItem == null ? "" : ((ShowFocusRecommendMo) data).recommendItem.recommendComment);
        // When longVideo is missing, setSmartVideo is skipped and the controller keeps whatever
        // video it already had.
        if (((ShowFocusRecommendMo) data).recommendItem != null && ((ShowFocusRecommendMo) data).recommendItem.longVideo != null) {
            viewHolder.mvOperationalVideoController.setSmartVideo(((ShowFocusRecommendMo) data).recommendItem.longVideo);
        }
        // Registers this item so that onReportVideoNew receives the controller's report data, then
        // passes the stored position to the controller.
        viewHolder.mvOperationalVideoController.setListener(this);
        viewHolder.mvOperationalVideoController.onPlayStatus(position);

        // Each tracking argument falls back to an empty string under the same null checks that
        // guard the displayed text.
        ExposeTracker2.createExposure(UtTracker.INSTANCE, viewHolder.itemView,
                "RecommendTopFilmCardShow", "RecommendTopFilmCardShow.1")
                .setArgs("id", ((ShowFocusRecommendMo) data).recommendItem != null && ((ShowFocusRecommendMo) data).recommendItem.longVideo != null ? ((ShowFocusRecommendMo) data).recommendItem.longVideo.id : ""
                        , "showid", ((ShowFocusRecommendMo) data).recommendItem != null && ((ShowFocusRecommendMo) data).recommendItem.longVideo != null ? ((ShowFocusRecommendMo) data).recommendItem.longVideo.showId : ""
                        , "showName", ((ShowFocusRecommendMo) data).recommendItem != null && ((ShowFocusRecommendMo) data).recommendItem.longVideo != null && ((ShowFocusRecommendMo) data).recommendItem.longVideo.show != null ? ((ShowFocusRecommendMo) data).recommendItem.longVideo.show.showName : "")
                .commit();

        viewHolder.itemView.setOnClickListener(new OperationalAdvClickListener(this, viewHolder));

    }

    public void stop() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        if (viewHolder != null) {
            viewHolder.mvOperationalVideoController.showCover();
        }
    }

    @Override
    public void onReportVideoNew(ReportVideoUtils.VideoReportData videoData) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, videoData});
            return;
        }
        // Report data is passed on as event 154 only when an event listener is attached; otherwise
        // it is dropped.
        if (eventListener != null) {
            dispatchEvent(154, videoData);
        }
    }

    public boolean isPlaying() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Boolean) surgeon.surgeon$dispatch("6", new Object[]{this});
        }
        // Reports not playing until a holder has been bound.
        if (viewHolder != null) {
            return viewHolder.mvOperationalVideoController.isPlaying();
        }
        return false;
    }

    public void pausePlayback() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // Pausing releases the controller, and resumePlayback calls startPlay; this class keeps no
        // paused state of its own.
        if (viewHolder != null) {
            viewHolder.mvOperationalVideoController.release();
        }
    }

    public void resumePlayback() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        if (viewHolder != null) {
            viewHolder.mvOperationalVideoController.startPlay();
        }
    }

    public boolean isVideoVisible() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Boolean) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        // With no bound holder the card counts as visible, which is the opposite default to
        // isPlaying.
        if (viewHolder != null) {
            return isMostlyVisible(viewHolder.mvOperationalVideoController.getRootView());
        }
        return true;
    }

    public void setSmartVideo(SmartVideoMo smartVideo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, smartVideo});
            return;
        }
        // A video given before the first bind is not kept anywhere, so it never reaches a
        // controller.
        if (viewHolder != null) {
            viewHolder.mvOperationalVideoController.setSmartVideo(smartVideo);
        }
    }

    // 仅当视图底部完整显示且顶部未移出时视为可见
    private boolean isMostlyVisible(final View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Boolean) surgeon.surgeon$dispatch("7", new Object[]{this, view});
        }
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        Rect rect = new Rect();
        if (!view.getLocalVisibleRect(rect)) {
            return false;
        }
        // Example with a view 300 px tall: a visible rect from 0 to 300 or from 100 to 300 has its
        // bottom at the view height and a top below 300, so it counts as visible; a rect from 0 to
        // 200 has its bottom clipped, falls to the second test and gives false.
        return !(rect.bottom == view.getHeight() ? rect.top >= view.getHeight() : rect.bottom <= view.getHeight());
    }

    /**
     * Each holder builds its own controller and adds the controller's root view to the card so
     * that it fills the card in both directions.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        private CardView videoContainer;
        public TextView videoNameTxt;
        public TextView recommendTxt;
        public OperationVideoController mvOperationalVideoController;

        public ViewHolder(View itemView) {
            super(itemView);
            videoNameTxt = (TextView) findViewById(R.id.video_name);
            recommendTxt = (TextView) findViewById(R.id.recommend_txt);
            videoContainer = (CardView) findViewById(R.id.fl_smart_video_container);
            mvOperationalVideoController = OperationVideoController.create(itemView.getContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            videoContainer.addView(mvOperationalVideoController.getRootView(), layoutParams);
        }

        /**
         * Lets onBindViewHolder reach the private container to set its height.
         */
        static CardView getVideoContainer(ViewHolder viewHolder) {
            return viewHolder.videoContainer;
        }
    }
}
