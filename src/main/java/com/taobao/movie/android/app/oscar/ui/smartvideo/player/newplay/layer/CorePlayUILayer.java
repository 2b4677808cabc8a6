/*
 * Groups the player's overlay layers into one FrameLayout and fans player events out to them. The
 * constructor builds ten child layers, choosing the complete-page variant by page origin. It also
 * registers this layer as the resolution layer's definition-tag listener, so that a new tag
 * reaches the bottom bar. attachToParent must run after construction: it attaches this layer, then
 * each child into this layer's FrameLayout, and sets touch handling from full-screen state and
 * page origin. Later calls for data, UI state, full screen, immersion, picture-in-picture and
 * teardown are forwarded to the children, often only to those whose checkIsActive() is true.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

public class CorePlayUILayer extends BaseLayer implements BottomLayer.IBottomDefinitionTagChangeListener {
    /**
     * Hook checked at the top of each method: when InstrumentAPI.support accepts that method's id,
     * the call goes to surgeon$dispatch and the method's own body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    private VideoMaskLayer videoMaskLayer;
    private TouchOperationLayer touchOperationLayer;
    private PlayUILayer playUILayer;
    private BottomLayer bottomLayer;
    private MuteLayer muteLayer;
    private ResolutionResultLayer resolutionResultLayer;
    private CompleteLayer completeLayer;
    private ErrorLayer errorLayer;
    private SwitchResolutionLayer switchResolutionLayer;
    private UserGuideLayer userGuideLayer;

    public CorePlayUILayer(Context context, BaseYoukuViewController manager) {
        super(context, manager);
        shouldEnable(true);
        // Each child shares this layer's context and controller; all ten fields are set here, and
        // every forwarding method below relies on them.
        videoMaskLayer = new VideoMaskLayer(mContext, mVideoController);
        touchOperationLayer = new TouchOperationLayer(mContext, mVideoController);
        playUILayer = new PlayUILayer(mContext, mVideoController);
        bottomLayer = new BottomLayer(mContext, mVideoController);
        muteLayer = new MuteLayer(mContext, mVideoController);
        resolutionResultLayer = new ResolutionResultLayer(mContext, mVideoController);
        // Definition-tag changes from the resolution result layer come back to this layer and are
        // passed on in setBottomDefinitionTag.
        resolutionResultLayer.setDefinitionTagListener(this);
        // page 9 uses the timer variant of the complete page
        if (manager.getPageFrom() == 9) {
            completeLayer = new TimerCompleteLayer(mContext, mVideoController);
        } else {
            completeLayer = new CompleteLayer(mContext, mVideoController);
        }
        errorLayer = new ErrorLayer(mContext, mVideoController);
        switchResolutionLayer = new SwitchResolutionLayer(mContext, mVideoController);
        userGuideLayer = new UserGuideLayer(mContext, mVideoController);
    }


    /**
     * Only the timer variant shows the next video's title; with the plain complete layer this call
     * has no effect.
     */
    public void bindCompleteData(SmartVideoMo smartVideoMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, smartVideoMo});
            return;
        }
        if (completeLayer instanceof TimerCompleteLayer) {
            ((TimerCompleteLayer) completeLayer).showNextVideoTitle(smartVideoMo);
        }
    }

    @Override
    public void attachToParent(FrameLayout parent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, parent});
            return;
        }
        // Runs super first; each child is then cast from mCurrentView, which getCurrentView
        // creates as a FrameLayout.
        super.attachToParent(parent);
        videoMaskLayer.attachToParent((FrameLayout) mCurrentView);
        touchOperationLayer.attachToParent((FrameLayout) mCurrentView);
        bottomLayer.attachToParent((FrameLayout) mCurrentView);
        muteLayer.attachToParent((FrameLayout) mCurrentView);
        playUILayer.attachToParent((FrameLayout) mCurrentView);
        resolutionResultLayer.attachToParent((FrameLayout) mCurrentView);
        completeLayer.attachToParent((FrameLayout) mCurrentView);
        errorLayer.attachToParent((FrameLayout) mCurrentView);
        switchResolutionLayer.attachToParent((FrameLayout) mCurrentView);
        // isFullScreen is refreshed from the play manager when one exists; otherwise the previous
        // value is kept.
        if (mVideoController.getVideoPlayManager() != null) {
            isFullScreen = mVideoController.getVideoPlayManager().isFullScreen();
        }
        // For page-from values 0, 1, 2, 3 and 10, touch is turned off outside full screen. For
        // example, page-from 2 in a small window starts with touch disabled, and
        // onFullScreen(true) later turns it back on. Other values leave touch as it is.
        if (mVideoController.getPageFrom() == 0
                || mVideoController.getPageFrom() == 1
                || mVideoController.getPageFrom() == 2
                || mVideoController.getPageFrom() == 3
                || mVideoController.getPageFrom() == 10) {
            if (!isFullScreen) {
                touchOperationLayer.setTouchEnabled(false);
            }
        }
        // The user guide layer is attached last, after the touch setup.
        userGuideLayer.attachToParent((FrameLayout) mCurrentView);
    }

    public void onPlaybackTick(int allPlayTime) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, allPlayTime});
            return;
        }
        // The timer layer cancels its countdown and hides; allPlayTime is not used. With the plain
        // complete layer this does nothing.
        if (completeLayer instanceof TimerCompleteLayer) {
            ((TimerCompleteLayer) completeLayer).cancelTimerAndHide();
        }
    }

    @Override
    public void bindData(SmartVideoMo smartVideoMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, smartVideoMo});
            return;
        }
        // Eight children receive the data; resolutionResultLayer and userGuideLayer are not bound
        // here.
        videoMaskLayer.bindData(smartVideoMo);
        touchOperationLayer.bindData(smartVideoMo);
        playUILayer.bindData(smartVideoMo);
        bottomLayer.bindData(smartVideoMo);
        completeLayer.bindData(smartVideoMo);
        muteLayer.bindData(smartVideoMo);
        errorLayer.bindData(smartVideoMo);
        switchResolutionLayer.bindData(smartVideoMo);

    }

    public ResolutionResultLayer getResolutionResultLayer() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            return (ResolutionResultLayer) surgeon.surgeon$dispatch("14", new Object[]{this});
        }
        return resolutionResultLayer;
    }

    /**
     * Turns immersion on for the play UI only, and only while that layer is active;
     * setImmerse(true) reaches more children.
     */
    public void enterImmerse() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        if (playUILayer.checkIsActive()) {
            playUILayer.setImmerse(true);
        }
    }

    public void setMuteVisible(boolean b) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, b});
            return;
        }
        // b goes straight to the mute icon and is dropped while the mute layer is inactive.
        if (muteLayer.checkIsActive()) {
            muteLayer.updateIcon(b);
        }
    }

    public void setMiddlePlayPauseListener(PlayUILayer.OnMiddlePlayPauseButtonClickListener onMiddlePlayPauseButtonClickListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this, onMiddlePlayPauseButtonClickListener});
            return;
        }
        playUILayer.setMiddlePlayPauseClickListener(onMiddlePlayPauseButtonClickListener);
    }

    public void showSwitchResolution() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        // The switch-resolution panel appears only when this layer and that child are both active
        // and isFullScreen is true; otherwise nothing changes.
        if (!checkIsActive()) {
            return;
        }

        if (switchResolutionLayer.checkIsActive()) {
            if (isFullScreen) {
                switchResolutionLayer.onShow();
            }
        }
    }

    @Override
    public View getCurrentView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (View) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        // Created once and cached; attachToParent casts this same FrameLayout for every child.
        if (mCurrentView != null) {
            return mCurrentView;
        }
        return mCurrentView = new FrameLayout(mContext);
    }

    @Override
    public void onDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this});
            return;
        }
        // Children are torn down before this layer's own BaseLayer teardown.
        videoMaskLayer.onDestroy();
        touchOperationLayer.onDestroy();
        playUILayer.onDestroy();
        bottomLayer.onDestroy();
        muteLayer.onDestroy();
        resolutionResultLayer.onDestroy();
        resolutionResultLayer.onDestroy();
        completeLayer.onDestroy();
        errorLayer.onDestroy();
        switchResolutionLayer.onDestroy();
        userGuideLayer.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onFullScreen(boolean fullScreen) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, fullScreen});
            return;
        }
        // super runs before the active check, so the base state is updated even when this layer is
        // inactive and the children are not told.
        super.onFullScreen(fullScreen);
        if (!checkIsActive()) {
            return;
        }

        videoMaskLayer.onFullScreen(fullScreen);
        touchOperationLayer.onFullScreen(fullScreen);
        playUILayer.onFullScreen(fullScreen);
        bottomLayer.onFullScreen(fullScreen);
        muteLayer.onFullScreen(fullScreen);
        resolutionResultLayer.onFullScreen(fullScreen);
        completeLayer.onFullScreen(fullScreen);
        errorLayer.onFullScreen(fullScreen);
        switchResolutionLayer.onFullScreen(fullScreen);
        userGuideLayer.onFullScreen(fullScreen);
        // Full screen always enables touch. Leaving it disables touch only for the same page-from
        // values as attachToParent; for example, page-from 5 keeps whatever touch state it had.
        if (fullScreen) {
            touchOperationLayer.setTouchEnabled(true);
        } else {
            if (mVideoController.getPageFrom() == 0
                    || mVideoController.getPageFrom() == 1
                    || mVideoController.getPageFrom() == 2
                    || mVideoController.getPageFrom() == 3
                    || mVideoController.getPageFrom() == 10) {
                if (!fullScreen) {
                    touchOperationLayer.setTouchEnabled(false);
                }
            }
        }
    }

    @Override
    public void onUIStateChange(NewUIState newUIState, NewUIState oldUIState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, newUIState, oldUIState});
            return;
        }
        // No active check at this level; each child applies its own, for example the complete
        // layer returns early when inactive while the error layer does not.
        videoMaskLayer.onUIStateChange(newUIState, oldUIState);
        touchOperationLayer.onUIStateChange(newUIState, oldUIState);
        playUILayer.onUIStateChange(newUIState, oldUIState);
        bottomLayer.onUIStateChange(newUIState, oldUIState);
        muteLayer.onUIStateChange(newUIState, oldUIState);
        completeLayer.onUIStateChange(newUIState, oldUIState);
        errorLayer.onUIStateChange(newUIState, oldUIState);
        switchResolutionLayer.onUIStateChange(newUIState, oldUIState);
        resolutionResultLayer.onUIStateChange(newUIState, oldUIState);
        userGuideLayer.onUIStateChange(newUIState, oldUIState);
    }

    @Override
    public void setBottomDefinitionTag(String newTag) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, newTag});
            return;
        }
        // Called by the resolution result layer through the listener set in the constructor; the
        // tag is dropped while the bottom bar is inactive.
        if (bottomLayer != null && bottomLayer.checkIsActive()) {
            bottomLayer.setDefinitionTag(newTag);
        }
    }

    @Override
    public void setImmerse(boolean immerse) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, immerse});
            return;
        }
        // Immersion goes to the bottom, play UI, touch and mute layers, each only if active.
        super.setImmerse(immerse);
        if (bottomLayer.checkIsActive()) {
            bottomLayer.setImmerse(immerse);
        }

        if (playUILayer.checkIsActive()) {
            playUILayer.setImmerse(immerse);
        }

        if (touchOperationLayer.checkIsActive()) {
            touchOperationLayer.setImmerse(immerse);
        }

        if (muteLayer.checkIsActive()) {
            muteLayer.setImmerse(immerse);
        }

        // The resolution result is shown only while immersing with a switch pending or done. For
        // example, immerse true with a finished switch shows it, and immerse false hides it
        // whatever the switch state.
        if (immerse && (resolutionResultLayer.isSwitchPending() || resolutionResultLayer.isSwitchDone())) {
            resolutionResultLayer.onShow();
        } else {
            resolutionResultLayer.onHide();
        }


    }

    @Override
    public void setPipMode(boolean mode) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, mode});
            return;
        }
        // Seven children get the mode; the mask, switch-resolution and user guide layers do not.
        bottomLayer.setPipMode(mode);
        playUILayer.setPipMode(mode);
        touchOperationLayer.setPipMode(mode);
        muteLayer.setPipMode(mode);
        resolutionResultLayer.setPipMode(mode);
        errorLayer.setPipMode(mode);
        completeLayer.setPipMode(mode);
    }
}
