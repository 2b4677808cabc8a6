/*
 * Shows the end-of-playback panel, with replay and next-video buttons, over the player.
 * getCurrentView hands out a ViewStub. onShow inflates it once, finds the real panel through
 * mParentView and wires its buttons to onClick. onUIStateChange drives visibility: the complete
 * state shows the panel and sets the next button by whether the select-video listener has a next
 * item, and any other state hides it. Each overridden method first defers to the ISurgeon hook
 * when that hook supports the method's id.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.video.model.LongVideoUType;

/**
 * 播放完成状态十下展示的页面，完成页。
 *
 */
public class CompleteLayer extends BaseLayer implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Assigned only in getCurrentView, so getCurrentView must have run before the first onShow
     * inflates it.
     */
    protected ViewStub completeViewStub;
    private LinearLayout replayButton;
    private LinearLayout nextButton;

    /**
     * Guards the one-time inflate, since a ViewStub leaves its parent when inflated and cannot be
     * inflated again. Until this is true, mCurrentView is still the stub and both button fields
     * are null.
     */
    protected boolean inflated = false;

    public CompleteLayer(Context context, BaseYoukuViewController manager) {
        super(context, manager);
    }

    @Override
    public View getCurrentView() {
        // When the surgeon hook supports id "1", its result replaces this method's body; the same
        // guard heads each method below with its own id.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (View) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // Built lazily and cached, so repeated calls return the same stub, or the inflated panel
        // after onShow.
        if (mCurrentView != null) {
            return mCurrentView;
        }

        // Inflated with a null root, so the stub is not in any view tree yet and must be added to
        // one before onShow can inflate it.
        completeViewStub = (ViewStub) LayoutInflater.from(mContext).inflate(R.layout.video_player_complete_layer_view_stub, null);
        mCurrentView = completeViewStub;
        return completeViewStub;
    }

    @Override
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, view});
            return;
        }
        // Clicks do nothing while checkIsActive() is false.
        if (!checkIsActive()) {
            return;
        }

        if (view == replayButton) {
            // Replay passes false for both doPlay flags; the error layer's retry passes true as
            // the second.
            mVideoController.doPlay(false, false);
        } else if (view == nextButton) {
            // The NextButtonClick event is reported with the layer orientation even when there is
            // no next video to play.
            if (mVideoController.getPlayReportListener() != null) {
                LongVideoUType uType = LongVideoUType.NextButtonClick;
                // setArgs writes onto the shared static NextButtonClick value, so the args are set
                // right before onUT reads them.
                uType.setArgs(new String[]{"orientation", getLayerOrientationValue()});
                mVideoController.getPlayReportListener().onUT(uType);
            }
            // playNext runs only when a listener exists and hasNext() is true; otherwise the click
            // ends after the report.
            if (mVideoController.getPlaySelectVideoListener() != null && mVideoController.getPlaySelectVideoListener().hasNext()) {
                mVideoController.getPlaySelectVideoListener().playNext();
            }
        }
    }

    @Override
    public void onHide() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // Before the first onShow nothing is inflated, so there is nothing to hide.
        if (!inflated) {
            return;
        }
        setViewVisibilityWithTag(mCurrentView, View.GONE);
    }

    @Override
    public void onShow() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        if (!inflated) {
            // inflate() swaps the stub for the panel layout in the stub's parent, which is why the
            // panel is then looked up by id under mParentView.
            completeViewStub.inflate();
            inflated = true;
            // If mParentView is null, mCurrentView stays the stub and both buttons stay null.
            if (mParentView != null) {
                mCurrentView = mParentView.findViewById(R.id.video_player_complete_ll);
                replayButton = mCurrentView.findViewById(R.id.video_play_complete_replay);
                nextButton = mCurrentView.findViewById(R.id.video_play_complete_next_video);
                replayButton.setOnClickListener(this);
                nextButton.setOnClickListener(this);
            }
        }

        setViewVisibilityWithTag(mCurrentView, View.VISIBLE);
    }

    @Override
    public void bindData(final SmartVideoMo smartVideoMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, smartVideoMo});
            return;
        }

    }


    @Override
    public void onUIStateChange(NewUIState newUIState, NewUIState oldUIState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, newUIState, oldUIState});
            return;
        }
        if (!checkIsActive()) {
            return;
        }

        // Shows the panel first so that nextButton exists. Then, for example, a listener whose
        // hasNext() is true shows the next button, while no listener or hasNext() false hides it.
        if (newUIState == NewUIState.STATE_PLAY_COMPLETE) {
            onShow();
            if(mVideoController.getPlaySelectVideoListener() != null && mVideoController.getPlaySelectVideoListener().hasNext()){
                nextButton.setVisibility(View.VISIBLE);
            }else{
                nextButton.setVisibility(View.GONE);
            }
        } else {
            // Any other state hides the panel, which onHide does only once it has been inflated.
            onHide();
        }
    }
}
