/*
 * Shows the end-of-playback panel, with a replay button and a next-video countdown, over the
 * player. getCurrentView hands out a parentless ViewStub and stores it as completeStub. onShow
 * inflates it once, caches the child views and registers this layer as their click listener. When
 * onUIStateChange receives STATE_PLAY_COMPLETE it shows the panel and picks a layout from whether
 * a next video exists and the pip flag. It then starts the countdown, whose onTimerFinish callback
 * plays the next video. Any other state cancels the countdown and hides the panel.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.common.basebizserver.NetWorkHelper;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

import unnamed.VideoCompleteLayer;
import unnamed.UtTracker;

public class NextVideoLayer extends VideoCompleteLayer implements TimerPlayView.TimerCallback {
    // Hotfix hook: a method the patch supports is dispatched to it
    private static transient ISurgeon $surgeonFlag;
    /**
     * Holds the next-video controls; in pip mode only nextTimerLayout among its children stays
     * visible.
     */
    private LinearLayout nextVideoLayout;
    private FrameLayout nextTimerLayout;
    private TextView nextVideoTitle;
    private LinearLayout replayLayout;
    private LinearLayout replayVideoLayout;
    private View timerNextIcon;
    /**
     * Found on first inflation and null before then, so callers outside the complete-state path
     * check it before cancelling.
     */
    private TimerPlayView timerPlayView;
    /**
     * Set from the last onUIStateChange; onShow makes the panel visible only while this is
     * STATE_PLAY_COMPLETE.
     */
    private NewUIState uiState;

    public NextVideoLayer(Context context, BaseYoukuViewController baseYoukuViewController) {
        super(context, baseYoukuViewController);
    }

    /**
     * Does nothing before onShow has found the title view, or when given null.
     */
    public void setVideoTitle(SmartVideoMo smartVideoMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, smartVideoMo});
        } else if (this.nextVideoTitle != null && smartVideoMo != null) {
            this.nextVideoTitle.setText(smartVideoMo.title);
        }
    }

    /**
     * Stops the countdown first, so onTimerFinish cannot play the next video after the panel is
     * gone, then hides. This matches what a non-complete UI state does.
     */
    public void cancelAutoPlay() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this});
            return;
        }
        TimerPlayView timerPlayView2 = this.timerPlayView;
        if (timerPlayView2 != null) {
            timerPlayView2.cancelTimer();
        }
        onHide();
    }

    /**
     * On the first call it inflates a ViewStub with no parent and stores it both as completeStub
     * and as mCurrentView; later calls return the cached view. This call must come before onShow,
     * which inflates completeStub.
     */
    @Override
    public View getCurrentView() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            View view = this.mCurrentView;
            if (view != null) {
                return view;
            }
            ViewStub viewStub = (ViewStub) LayoutInflater.from(this.mContext).inflate(R.layout.video_player_timer_complete_layer_view_stub, null);
            this.completeStub = viewStub;
            this.mCurrentView = viewStub;
            return viewStub;
        }
        return (View) surgeon.surgeon$dispatch("1", new Object[]{this});
    }

    /**
     * Clicks count only while checkIsActive holds. Both replay views restart playback, while
     * nextTimerLayout skips ahead only if the listener reports a next video.
     */
    @Override
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, view});
        } else if (checkIsActive()) {
            if (view == this.replayLayout || view == this.replayVideoLayout) {
                this.mVideoController.doPlay(false, false);
                // Cancelling here keeps the still-running countdown from reaching onTimerFinish
                // and jumping to the next video after a replay.
                this.timerPlayView.cancelTimer();
            } else if (view == this.nextTimerLayout && this.mVideoController.getPlaySelectVideoListener() != null && this.mVideoController.getPlaySelectVideoListener().hasNext()) {
                this.mVideoController.getPlaySelectVideoListener().playNext();
            }
        }
    }

    @Override
    public void onShow() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        if (!this.inflated) {
            // Inflating replaces the stub in its parent, so the real views are looked up through
            // mParentView. If that is null, mCurrentView stays the stub and every cached child
            // view stays null.
            this.completeStub.inflate();
            this.inflated = true;
            FrameLayout frameLayout = this.mParentView;
            if (frameLayout != null) {
                View findViewById = frameLayout.findViewById(R.id.layout_video_complete_controller);
                this.mCurrentView = findViewById;
                this.timerPlayView = findViewById.findViewById(R.id.timerPlayView);
                this.nextVideoTitle = this.mCurrentView.findViewById(R.id.tv_next_video_title);
                this.replayLayout = this.mCurrentView.findViewById(R.id.video_play_complete_replay);
                this.nextTimerLayout = this.mCurrentView.findViewById(R.id.layout_next_timer);
                this.timerNextIcon = this.mCurrentView.findViewById(R.id.timer_play_view_play_next_icon);
                this.nextVideoLayout = this.mCurrentView.findViewById(R.id.video_play_complete_next_video);
                this.replayVideoLayout = this.mCurrentView.findViewById(R.id.layout_play_complete_next_replay_video);
                this.replayLayout.setOnClickListener(this);
                this.nextTimerLayout.setOnClickListener(this);
                this.replayVideoLayout.setOnClickListener(this);
            }
        }
        // In any other state this call only inflates; 0 is the value of View.VISIBLE.
        if (this.uiState == NewUIState.STATE_PLAY_COMPLETE) {
            setViewVisibilityWithTag(this.mCurrentView, 0);
        }
    }

    /**
     * Plays the next video without asking hasNext; it does nothing if the controller or its
     * listener is null.
     */
    @Override
    public void onTimerFinish() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "7")) {
            BaseYoukuViewController baseYoukuViewController2 = this.mVideoController;
            if (baseYoukuViewController2 != null && baseYoukuViewController2.getPlaySelectVideoListener() != null) {
                this.mVideoController.getPlaySelectVideoListener().playNext();
                return;
            }
            return;
        }
        surgeon.surgeon$dispatch("7", new Object[]{this});
    }

    @Override
    public void onUIStateChange(NewUIState newUIState, NewUIState newUIState2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, newUIState, newUIState2});
        } else if (checkIsActive()) {
            // Stored before onShow, because onShow reads it to decide whether to show the panel.
            this.uiState = newUIState;
            if (newUIState == NewUIState.STATE_PLAY_COMPLETE) {
                onShow();
                // With a next video, the countdown layout is used; without one, only the plain
                // replay button is shown.
                if (this.mVideoController.getPlaySelectVideoListener().hasNext()) {
                    // In pip mode only the countdown control stays: the next icon, every other
                    // child of nextVideoLayout and both replay views are hidden.
                    if (this.isPipMode) {
                        this.nextVideoLayout.setVisibility(View.VISIBLE);
                        this.timerNextIcon.setVisibility(View.GONE);
                        int i = 0;
                        while (i < this.nextVideoLayout.getChildCount()) {
                            View childAt = this.nextVideoLayout.getChildAt(i);
                            if (childAt == this.nextTimerLayout) {
                                childAt.setVisibility(View.VISIBLE);
                            } else {
                                childAt.setVisibility(View.GONE);
                            }
                            i++;
                        }
                        this.replayVideoLayout.setVisibility(View.GONE);
                        this.replayLayout.setVisibility(View.GONE);
                    } else {
                        this.nextVideoLayout.setVisibility(View.VISIBLE);
                        this.timerNextIcon.setVisibility(View.VISIBLE);
                        this.replayVideoLayout.setVisibility(View.VISIBLE);
                        for (int i2 = 0; i2 < this.nextVideoLayout.getChildCount(); i2++) {
                            this.nextVideoLayout.getChildAt(i2).setVisibility(View.VISIBLE);
                        }
                        this.replayLayout.setVisibility(View.GONE);
                    }
                    // The angle is reset to 0 before the countdown restarts with 5000 and this
                    // layer as callback.
                    this.timerPlayView.setAngle(0.0f);
                    this.timerPlayView.startTimer(5000L, this);
                    // Tracking runs only when isFromDetail holds, and it has its own patch key,
                    // "8". Both views get an exposure event with show_id and a click event
                    // carrying show_id, video_id and the network type.
                    if (isFromDetail()) {
                        SmartVideoMo data = this.mVideoController.getData();
                        ISurgeon surgeon2 = $surgeonFlag;
                        if (!InstrumentAPI.support(surgeon2, "8")) {
                            // Without data no event is sent, and a null view skips only its own
                            // events.
                            if (data != null) {
                                if (this.nextTimerLayout != null) {
                                    UtTracker utTracker = UtTracker.INSTANCE;
                                    utTracker.expose(this.nextTimerLayout).setEventName("FilmDetailTopVideoNextExpose").addArg("show_id", data.showId).build().send();
                                    utTracker.click(this.nextTimerLayout).setControlName("FilmDetailTopVideoNextClick").putProp("show_id", data.showId)
                                            .putProp("video_id", data.id).putProp("network_type", String.valueOf(NetWorkHelper.getNetworkType())).send();
                                }
                                if (this.replayVideoLayout != null) {
                                    UtTracker utTracker2 = UtTracker.INSTANCE;
                                    utTracker2.click(this.replayVideoLayout).setControlName("FilmDetailTopVideoReplayClick").putProp("show_id", data.showId).putProp("video_id", data.id)
                                            .putProp("network_type", String.valueOf(NetWorkHelper.getNetworkType())).send();
                                    utTracker2.expose(this.replayVideoLayout).setEventName("FilmDetailTopVideoReplayExpose").addArg("show_id", data.showId).build().send();
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        surgeon2.surgeon$dispatch("8", new Object[]{this, data});
                        return;
                    }
                    return;
                }
                // No next video: both next-related layouts are hidden and only the replay button
                // remains, with no countdown started.
                this.nextVideoLayout.setVisibility(View.GONE);
                this.replayVideoLayout.setVisibility(View.GONE);
                this.replayLayout.setVisibility(View.VISIBLE);
                return;
            }
            // Any state other than STATE_PLAY_COMPLETE ends the countdown before hiding, so a
            // pending auto-next cannot fire.
            TimerPlayView timerPlayView2 = this.timerPlayView;
            if (timerPlayView2 != null) {
                timerPlayView2.cancelTimer();
            }
            onHide();
        }
    }

    /**
     * Only stores the flag; the layout reads it on the next STATE_PLAY_COMPLETE and does not
     * change the one on screen.
     */
    @Override
    public void setPipMode(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, Boolean.valueOf(z)});
        } else {
            this.isPipMode = z;
        }
    }

    /**
     * Does nothing unless a patch handles key "3".
     */
    @Override
    public void bindData(SmartVideoMo smartVideoMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, smartVideoMo});
        }
    }
}
