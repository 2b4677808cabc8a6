/*
 * Shows the playback error panel with a retry button. getCurrentView returns a ViewStub that
 * onShow inflates once and then replaces with the real panel found under mParentView. On that
 * first inflate the panel also gets a remote background image and its retry click wiring.
 * onUIStateChange shows the panel for the error state and hides it otherwise. The stored
 * picture-in-picture mode decides on each show whether retry is visible.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

public class ErrorLayer extends BaseLayer implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Assigned only in getCurrentView, which must run before the first onShow inflates it.
     */
    private ViewStub errorViewStub;
    private TextView retryButton;
    /**
     * Set once the stub has been inflated, since a stub cannot be inflated twice; until then
     * onHide has nothing to hide.
     */
    private boolean inflated = false;

    public ErrorLayer(Context context, BaseYoukuViewController manager) {
        super(context, manager);
    }

    @Override
    public View getCurrentView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (View) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        if (mCurrentView != null) {
            return mCurrentView;
        }

        errorViewStub = (ViewStub) LayoutInflater.from(mContext).inflate(R.layout.video_player_error_layer_view_stub, null);
        mCurrentView = errorViewStub;
        return errorViewStub;
    }

    @Override
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, view});
            return;
        }
        // Clicks are ignored while inactive; retry calls doPlay with true as its second flag.
        if (!checkIsActive()) {
            return;
        }

        if (view == retryButton) {
            mVideoController.doPlay(false, true);
        }
    }

    @Override
    public void onHide() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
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
            // inflate() replaces the stub in its parent, so the panel and retry button are then
            // found by id under mParentView. If mParentView is null, mCurrentView remains the stub
            // and retryButton stays null.
            errorViewStub.inflate();
            inflated = true;
            if (mParentView != null) {
                mCurrentView = mParentView.findViewById(R.id.rl_error);
                retryButton = mCurrentView.findViewById(R.id.tv_retry);
                // The background is loaded only on this first inflate, not on later shows.
                CommonImageProloadUtil.loadBackground(mCurrentView, "http://img.alicdn.com/tfs/TB1iwG4eHus3KVjSZKbXXXqkFXa-1334-750.png");
                retryButton.setOnClickListener(this);
            }
        }
        // Applied on each show, so a mode set while the panel is visible takes effect only at the
        // next onShow; the null check covers an inflate without mParentView.
        if (retryButton != null) {
            retryButton.setVisibility(isPipMode ? View.GONE : View.VISIBLE);
        }
        setViewVisibilityWithTag(mCurrentView, View.VISIBLE);
    }


    @Override
    public void onUIStateChange(NewUIState newUIState, NewUIState oldUIState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, newUIState, oldUIState});
            return;
        }
        // Unlike the click handler, there is no checkIsActive() gate here, so each state change
        // shows or hides the panel.
        if (newUIState == NewUIState.STATE_ERROR) {
            onShow();
        } else {
            onHide();
        }
    }

    @Override
    public void setPipMode(boolean mode) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, mode});
            return;
        }
        // Only records the mode; the retry button is updated at the next onShow.
        isPipMode = mode;
    }

    @Override
    public void bindData(SmartVideoMo smartVideoMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, smartVideoMo});
            return;
        }
    }
}
