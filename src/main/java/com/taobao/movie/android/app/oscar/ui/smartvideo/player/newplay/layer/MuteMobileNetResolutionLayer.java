/*
 * Shows a full-size prompt over a mute video player when its UI state becomes STATE_NO_WIFI, and
 * hides it for any other state. getCurrentView supplies a ViewStub, and the first onShow inflates
 * it before switching mCurrentView to mute_layer_rl. onShow looks up the definition that matches
 * the data's current video URL and shows its size text. A tap on either the whole layer or the sd
 * row applies that same definition through the controller and notifies its
 * OnMobileResolutionListener. Each method first hands off to $surgeonFlag when
 * InstrumentAPI.support accepts its key.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.MuteYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

/**
 * 移动网络，设置分辨率的提示框
 *非wifi提示框
 *
 */
public class MuteMobileNetResolutionLayer extends BaseLayer<MuteYoukuViewController> implements
        View.OnClickListener {

    private static transient ISurgeon $surgeonFlag;

    private View sdContainer;

    private TextView sdText;

    /**
     * Definition matched from the current video URL in onShow. It stays null until onShow gets
     * past its data checks, and onClick passes it as is to setDefinition.
     */
    private String definition;

    private ViewStub nowifiStub;

    /**
     * Guards the one-time stub inflate and keeps onHide from acting before the first onShow.
     */
    private boolean inflated = false;

    public MuteMobileNetResolutionLayer(Context context, MuteYoukuViewController videoController) {
        super(context, videoController);
    }

    @Override
    public View getCurrentView() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (View) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        if (mCurrentView != null) {
            return mCurrentView;
        }
        // Inflated without a parent; the caller attaches the stub using getLayoutParams.
        nowifiStub = (ViewStub) LayoutInflater.from(mContext).inflate(R.layout.mute_video_nowifi_layout_view_stub, null);
        mCurrentView = nowifiStub;
        return mCurrentView;
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (FrameLayout.LayoutParams) $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
        }
        // Fills the parent, so the root view's click listener catches taps anywhere over the
        // player.
        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT );
        fl.gravity = Gravity.CENTER;
        return fl;
    }

    @Override
    public void onClick(View v) {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this, v});
            return;
        }
        if (!checkIsActive()) {
            return;
        }
        if (mVideoController.getVideoPlayManager() != null) {
            // Only one choice is offered, so the root layout and the sd row lead to the same
            // action.
            if (v.getId() == R.id.ll_play_sd || v.getId() == R.id.mute_layer_rl) {
                mVideoController.getVideoPlayManager().getVideoConfigCache().k(true);
                mVideoController.setDefinition(definition, false);
                if (mVideoController.getMobileResolutionListener() != null) {
                    mVideoController.getMobileResolutionListener().onChooseMobileNetPlayClick();
                }
            }
        }
    }

    @Override
    public void onHide() {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        // Before the first onShow, mCurrentView is still the uninflated stub.
        if (!inflated) return;
        setViewVisibilityWithTag(mCurrentView, View.GONE);
    }

    @Override
    public void onShow() {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        if (!inflated) {
            nowifiStub.inflate();
            inflated = true;
            if (mParentView != null) {
                // The root is both the view shown and a click target; the lookups need
                // mParentView, so the fields stay null without it.
                mCurrentView = mParentView.findViewById(R.id.mute_layer_rl);
                sdContainer = mCurrentView.findViewById(R.id.ll_play_sd);
                mCurrentView.setOnClickListener(this);
                sdContainer.setOnClickListener(this);
                sdText = mCurrentView.findViewById(R.id.tv_sd);
            }
        }
        // The layer becomes visible before the data checks; if they fail, onHide hides it again.
        setViewVisibilityWithTag(mCurrentView, View.VISIBLE);
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        // Missing controller, data or definition info leaves the prompt hidden.
        if (mVideoController == null
                ||
                mVideoController.getData() == null
                ||
                mVideoController.getVideoDefinitionMo() == null) {
            onHide();
            return;
        }
        //根据当前视频地址取清晰度
        String currentDefinition = mVideoController.getData().getVideoUrl(false);
        definition = mVideoController.getVideoDefinitionMo().getDefinitionByUrl(currentDefinition);
        String definitionShowName = mVideoController.getVideoDefinitionMo().getSizeDesc(definition);
        sdText.setText(definitionShowName);
    }

    @Override
    public void onUIStateChange(NewUIState currentState, NewUIState preState) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, currentState, preState});
            return;
        }
        if (currentState == NewUIState.STATE_NO_WIFI) {
            onShow();
        } else {
            onHide();
        }
    }

    @Override
    public void bindData(SmartVideoMo data) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            // Apart from the dispatch, binding does nothing; onShow reads everything from the
            // controller.
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, data});
        }
    }


    /**
     * Fetched through the controller's getMobileResolutionListener and called after a click has
     * applied the definition.
     */
    public interface OnMobileResolutionListener {
        void onChooseMobileNetPlayClick();
    }

}
