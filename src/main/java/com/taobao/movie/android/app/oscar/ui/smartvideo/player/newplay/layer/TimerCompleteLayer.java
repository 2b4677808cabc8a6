/*
 * Shows the end-of-playback screen for the video player. When the UI state becomes play-complete,
 * it offers either a replay button or, if the select-video listener reports a next item, a
 * next-video panel with a 5000 ms countdown that plays that item when it runs out. getCurrentView
 * hands out a ViewStub, and the first onShow inflates it, finds the child views through
 * mParentView and registers this layer as their click listener. onUIStateChange drives the flow
 * and stores the state that onShow checks, while any other state cancels the countdown and hides
 * the layer. Each method first offers its call to ipChange and skips its own body when
 * AndroidInstantRuntime.support accepts that method's key.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.pictures.ut.ExposureDog;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.common.basebizserver.NetWorkHelper;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

public class TimerCompleteLayer extends CompleteLayer implements TimerPlayView.TimerCallback {
    /**
     * When support accepts a method's key, that method's arguments go to this object's
     * ipc$dispatch and the local body does not run.
     */
    private static transient /* synthetic */ IpChange $ipChange;
    private TextView nextVideoTitle;
    private LinearLayout replayLayout;
    private LinearLayout nextVideoLayout;
    private TimerPlayView timerPlayView;
    private FrameLayout nextTimerLayout;
    private LinearLayout nextReplayLayout;
    private View playNextIcon;
    /**
     * Last state passed to onUIStateChange; onShow makes the view visible only while this is
     * STATE_PLAY_COMPLETE.
     */
    private NewUIState uiState;
    /** The stub getCurrentView returns first; onShow inflates it once. */
    private ViewStub viewStub;
    /**
     * Guards viewStub.inflate so it runs at most once, because a ViewStub is removed from its
     * parent on inflation and cannot be inflated again.
     */
    private boolean isInflated;

    public TimerCompleteLayer(Context context, BaseYoukuViewController videoController) {
        super(context, videoController);
    }

    public void showNextVideoTitle(SmartVideoMo data) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1929901485")) {
            ipChange.ipc$dispatch("1929901485", new Object[]{this, data});
            return;
        }
        // The title view exists only after onShow has inflated the stub and found it in
        // mParentView, so calls before that change nothing.
        if (nextVideoTitle != null && data != null) {
            nextVideoTitle.setText(data.title);
        }
    }

    public void cancelTimerAndHide() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "490395338")) {
            ipChange.ipc$dispatch("490395338", new Object[]{this});
            return;
        }
        // timerPlayView stays null until the first onShow with a parent, so only the cancel is
        // skipped before then; onHide still runs.
        if (timerPlayView != null) {

            timerPlayView.cancelTimer();
        }

        onHide();
    }

    @Override
    public View getCurrentView() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1567971464")) {
            return (View) ipChange.ipc$dispatch("1567971464", new Object[]{this});
        }
        // The stub is inflated with no parent, so the caller must add it to a ViewGroup before
        // onShow calls viewStub.inflate, which needs a parent.
        if (mCurrentView == null) {
            ViewStub stub = (ViewStub) LayoutInflater.from(mContext).inflate(R.layout.video_player_timer_complete_layer_view_stub, null);
            viewStub = stub;
            mCurrentView = stub;
        } else {
            return mCurrentView;
        }
        return mCurrentView;
    }

    @Override
    public void onClick(View view) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "292214207")) {
            ipChange.ipc$dispatch("292214207", new Object[]{this, view});
            return;
        }
        // Taps are ignored whenever checkIsActive returns false.
        if (!checkIsActive()) {
            return;
        }
        // Both replay buttons restart the current video and stop the countdown, so onTimerFinish
        // cannot jump to the next video mid-replay.
        if (view == replayLayout || view == nextReplayLayout) {
            mVideoController.doPlay(false, false);
            timerPlayView.cancelTimer();
        } else if (view == nextTimerLayout) {
            // Tapping the countdown plays the next item only when a listener exists and reports
            // hasNext; the countdown itself is not cancelled here.
            if (mVideoController.getPlaySelectVideoListener() != null &&
                mVideoController.getPlaySelectVideoListener().hasNext()) {
                mVideoController.getPlaySelectVideoListener().playNext();
            }
        }
    }

    @Override
    public void onShow() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-69110958")) {
            ipChange.ipc$dispatch("-69110958", new Object[]{this});
            return;
        }
        if (!isInflated) {
            viewStub.inflate();
            isInflated = true;
            // With no parent view the stub is still inflated and isInflated is set, so the lookups
            // are never retried and every view field stays null.
            if (mParentView != null) {
                // After inflation the stub is gone, so mCurrentView is re-pointed from the stub to
                // the inflated layout found by id.
                mCurrentView = mParentView.findViewById(R.id.layout_video_complete_controller);
                timerPlayView = mCurrentView.findViewById(R.id.timerPlayView);
                nextVideoTitle = mCurrentView.findViewById(R.id.tv_next_video_title);
                replayLayout = mCurrentView.findViewById(R.id.video_play_complete_replay);
                nextTimerLayout = mCurrentView.findViewById(R.id.layout_next_timer);
                playNextIcon = mCurrentView.findViewById(R.id.timer_play_view_play_next_icon);
                nextVideoLayout = mCurrentView.findViewById(R.id.video_play_complete_next_video);
                nextReplayLayout = mCurrentView.findViewById(R.id.layout_play_complete_next_replay_video);
                replayLayout.setOnClickListener(this);
                nextTimerLayout.setOnClickListener(this);
                nextReplayLayout.setOnClickListener(this);
            }
        }
        // An onShow in any other state only inflates; the view becomes visible only on completion.
        if (uiState == NewUIState.STATE_PLAY_COMPLETE) {
            setViewVisibilityWithTag(mCurrentView, View.VISIBLE);
        }
    }

    @Override
    public void onTimerFinish() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1585502979")) {
            ipChange.ipc$dispatch("1585502979", new Object[]{this});
            return;
        }
        // Unlike onClick this does not check hasNext, since the countdown is only started in
        // onUIStateChange after hasNext returned true.
        if (mVideoController != null && mVideoController.getPlaySelectVideoListener() != null) {
            mVideoController.getPlaySelectVideoListener().playNext();
        }
    }

    @Override
    public void onUIStateChange(NewUIState newState, NewUIState oldState) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-519978270")) {
            ipChange.ipc$dispatch("-519978270", new Object[]{this, newState, oldState});
            return;
        }
        if (!checkIsActive()) {
            return;
        }
        // Stored before calling onShow so that its visibility check sees the new state.
        this.uiState = newState;
        if (newState == NewUIState.STATE_PLAY_COMPLETE) {
            onShow();
            boolean hasNext = mVideoController.getPlaySelectVideoListener().hasNext();
            if (hasNext) {
                // Picture-in-picture layout: inside the next panel only the countdown stays
                // visible, and the play-next icon and both replay buttons are hidden.
                if (isPipMode) {
                    nextVideoLayout.setVisibility(View.VISIBLE);
                    playNextIcon.setVisibility(View.GONE);
                    for (int i = 0; i < nextVideoLayout.getChildCount(); i++) {
                        View child = nextVideoLayout.getChildAt(i);
                        if (child == nextTimerLayout) {
                            child.setVisibility(View.VISIBLE);
                        } else {
                            child.setVisibility(View.GONE);
                        }
                    }
                    nextReplayLayout.setVisibility(View.GONE);
                    replayLayout.setVisibility(View.GONE);

                } else {
                    // Full-size layout: the whole next panel, its icon and the next-to-it replay
                    // button are shown, so the standalone replay button is hidden.
                    nextVideoLayout.setVisibility(View.VISIBLE);
                    playNextIcon.setVisibility(View.VISIBLE);
                    nextReplayLayout.setVisibility(View.VISIBLE);
                    for (int i = 0; i < nextVideoLayout.getChildCount(); i++) {
                        View child = nextVideoLayout.getChildAt(i);
                        child.setVisibility(View.VISIBLE);
                    }
                    replayLayout.setVisibility(View.GONE);
                }
                // Resetting the angle to 0 makes the ring start from empty on each completion;
                // 5000L is 5 seconds, after which onTimerFinish is called through this callback.
                timerPlayView.setAngle(0);
                timerPlayView.startTimer(5000L, this);
                // Tracking is registered only when isFromDetail returns true, and only in the
                // branch with a next video.
                if (isFromDetail()) {
                    SmartVideoMo data = mVideoController.getData();
                    uploadExposureAndClickLog(data);
                }
            } else {
                // With no next video, only the standalone replay button is shown and no countdown
                // starts.
                nextVideoLayout.setVisibility(View.GONE);
                nextReplayLayout.setVisibility(View.GONE);
                replayLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Leaving the complete state stops the countdown, so a pending finish cannot call
            // playNext after the screen is gone.
            if (timerPlayView != null) {
                timerPlayView.cancelTimer();
            }
            onHide();
        }
    }

    /**
     * Registers exposure and click tracking on the "next" and "replay" buttons.
     */
    private void uploadExposureAndClickLog(SmartVideoMo data) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1281931081")) {
            ipChange.ipc$dispatch("-1281931081", new Object[]{this, data});
            return;
        }
        // Without data there is nothing to track, since show_id and video_id both come from it.
        if (data == null) {
            return;
        }
        // The view is null until onShow inflated with a parent; setExposeOnce limits the exposure
        // event to one send per registration, and the network type is passed as a string.
        if (nextTimerLayout != null) {
            ExposureDog exposureDog = DogCat.INSTANCE.exposeView(nextTimerLayout);
            exposureDog.setControlName("FilmDetailTopVideoNextExpose");
            exposureDog.addParam("show_id", data.showId);
            exposureDog.setExposeOnce();
            exposureDog.send();
            ClickCat clickCat = DogCat.INSTANCE.clickView(nextTimerLayout);
            clickCat.setControlName("FilmDetailTopVideoNextClick");
            clickCat.addParam("show_id", data.showId);
            clickCat.addParam("video_id", data.id);
            clickCat.addParam("network_type", String.valueOf(NetWorkHelper.getNetworkType()));
            clickCat.send();
        }
        if (nextReplayLayout != null) {
            ClickCat clickCat = DogCat.INSTANCE.clickView(nextReplayLayout);
            clickCat.setControlName("FilmDetailTopVideoReplayClick");
            clickCat.addParam("show_id", data.showId);
            clickCat.addParam("video_id", data.id);
            clickCat.addParam("network_type", String.valueOf(NetWorkHelper.getNetworkType()));
            clickCat.send();
            ExposureDog exposureDog = DogCat.INSTANCE.exposeView(nextReplayLayout);
            exposureDog.setControlName("FilmDetailTopVideoReplayExpose");
            exposureDog.addParam("show_id", data.showId);
            exposureDog.setExposeOnce();
            exposureDog.send();
        }
    }

    @Override
    public void setPipMode(boolean isPipMode) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "263974878")) {
            ipChange.ipc$dispatch("263974878", new Object[]{this, isPipMode});
            return;
        }
        // Only stored here; the layout switches on the next play-complete state change, not while
        // the screen is already up.
        this.isPipMode = isPipMode;
    }

    @Override
    public void bindData(SmartVideoMo data) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1126945556")) {
            ipChange.ipc$dispatch("1126945556", new Object[]{this, data});
            return;
        }

    }
}
