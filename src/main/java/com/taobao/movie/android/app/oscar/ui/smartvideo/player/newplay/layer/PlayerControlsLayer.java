/*
 * Builds one FrameLayout container that holds the player's overlay layers and passes each
 * lifecycle, data and player event on to them. The constructor creates every child, and the
 * page-from value picks which end-of-video layer is used. attachToParent adds the container
 * through the base class and then attaches the children to it. The full-screen flag and the
 * controller's page-from value together decide whether touch gestures are on. The resolution
 * result layer reports a finished definition switch back through setBottomDefinitionTag, which
 * passes the new tag to the bottom layer.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

import unnamed.GuideLayer;
import unnamed.MutedTipsLayer;
import unnamed.VideoCompleteLayer;

/**
 * Registered as the definition-tag listener of its own resolution result layer, so a successful
 * switch can reach the bottom layer through this parent.
 */
public class PlayerControlsLayer extends BaseLayer implements BottomLayer.IBottomDefinitionTagChangeListener {
    private VideoMaskLayer sideLayer;
    private TouchOperationLayer touchOperationLayer;
    private PlayUILayer playUiLayer;
    private BottomLayer bottomLayer;
    private MutedTipsLayer secondaryLayer;
    private ResolutionResultLayer resolutionResultLayer;
    /**
     * Holds a NextVideoLayer when page-from is 9, otherwise a plain VideoCompleteLayer; methods
     * that need next-video behaviour check the type with instanceof first.
     */
    private VideoCompleteLayer pageLayer;
    private ErrorLayer bottomSheetLayer;
    private ResolutionLayer fullScreenPanel;
    private GuideLayer statusLayer;

    public PlayerControlsLayer(Context context, BaseYoukuViewController videoController) {
        super(context, videoController);
        shouldEnable(true);

        sideLayer = new VideoMaskLayer(mContext, mVideoController);
        touchOperationLayer = new TouchOperationLayer(mContext, mVideoController);
        playUiLayer = new PlayUILayer(mContext, mVideoController);
        bottomLayer = new BottomLayer(mContext, mVideoController);
        secondaryLayer = new MutedTipsLayer(mContext, mVideoController);
        resolutionResultLayer = new ResolutionResultLayer(mContext, mVideoController);
        // Without this registration, a successful switch in the result layer would never update
        // the definition tag shown by the bottom layer.
        resolutionResultLayer.setDefinitionTagListener(PlayerControlsLayer.this);

        if (videoController.getPageFrom() == 9) {
            pageLayer = new NextVideoLayer(mContext, mVideoController);
        } else {
            pageLayer = new VideoCompleteLayer(mContext, mVideoController);
        }

        bottomSheetLayer = new ErrorLayer(mContext, mVideoController);
        fullScreenPanel = new ResolutionLayer(mContext, mVideoController);
        statusLayer = new GuideLayer(mContext, mVideoController);
    }

    @Override
    public void bindData(SmartVideoMo model) {
        sideLayer.bindData(model);
        touchOperationLayer.bindData(model);
        playUiLayer.bindData(model);
        bottomLayer.bindData(model);
        pageLayer.bindData(model);
        secondaryLayer.bindData(model);
        bottomSheetLayer.bindData(model);
        fullScreenPanel.bindData(model);
    }

    public void bindSmartVideo(SmartVideoMo smartVideoMo) {
        // Has no effect unless pageLayer was created as a NextVideoLayer.
        if (pageLayer instanceof NextVideoLayer) {
            ((NextVideoLayer) pageLayer).setVideoTitle(smartVideoMo);
        }
    }

    @Override
    public void attachToParent(FrameLayout frameLayout) {
        // The base attach runs first; the children are then attached to mCurrentView, which
        // getCurrentView in this class creates as a FrameLayout, so the casts hold.
        super.attachToParent(frameLayout);

        sideLayer.attachToParent((FrameLayout) mCurrentView);
        touchOperationLayer.attachToParent((FrameLayout) mCurrentView);
        bottomLayer.attachToParent((FrameLayout) mCurrentView);
        secondaryLayer.attachToParent((FrameLayout) mCurrentView);
        playUiLayer.attachToParent((FrameLayout) mCurrentView);
        resolutionResultLayer.attachToParent((FrameLayout) mCurrentView);
        pageLayer.attachToParent((FrameLayout) mCurrentView);
        bottomSheetLayer.attachToParent((FrameLayout) mCurrentView);
        fullScreenPanel.attachToParent((FrameLayout) mCurrentView);

        // With no play manager, isFullScreen keeps whatever value it already had.
        if (mVideoController.getVideoPlayManager() != null) {
            isFullScreen = mVideoController.getVideoPlayManager().isFullScreen();
        }

        // For page-from 0, 1, 2, 3 or 10 outside full screen, touch gestures are turned off; other
        // values leave the touch layer as it was. onFullScreen applies the same rule again when
        // leaving full screen.
        switch (mVideoController.getPageFrom()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 10:
                if (!isFullScreen) {
                    touchOperationLayer.setTouchEnabled(false);
                }
                break;
            default:
                break;
        }

        statusLayer.attachToParent((FrameLayout) mCurrentView);
    }

    public void onPageFromChanged(int pageFrom) {
        // The pageFrom argument is not read; any change cancels the pending auto play of a
        // next-video layer.
        if (pageLayer instanceof NextVideoLayer) {
            ((NextVideoLayer) pageLayer).cancelAutoPlay();
        }
    }

    @Override
    public void setBottomDefinitionTag(String tag) {
        // Called by the resolution result layer with its target tag; it is dropped if the bottom
        // layer is missing or inactive.
        if (bottomLayer != null && bottomLayer.checkIsActive()) {
            bottomLayer.setDefinitionTag(tag);
        }
    }

    public ResolutionResultLayer getResolutionResultLayer() {
        return resolutionResultLayer;
    }

    public void enterImmerse() {
        if (playUiLayer.checkIsActive()) {
            playUiLayer.setImmerse(true);
        }
    }

    public void setSecondaryVisible(boolean visible) {
        if (secondaryLayer.checkIsActive()) {
            secondaryLayer.updateMuteState(visible);
        }
    }

    public void setMiddlePlayPauseListener(PlayUILayer.OnMiddlePlayPauseButtonClickListener listener) {
        playUiLayer.setMiddlePlayPauseClickListener(listener);
    }

    public void showFullScreenPanel() {
        // The panel opens only when this layer and the panel are both active and the player is in
        // full screen.
        if (!checkIsActive()) {
            return;
        }
        if (fullScreenPanel.checkIsActive() && isFullScreen) {
            fullScreenPanel.onShow();
        }
    }

    @Override
    public View getCurrentView() {
        // Lazily creates one empty FrameLayout and returns the same instance on every later call.
        if (mCurrentView != null) {
            return mCurrentView;
        }
        mCurrentView = new FrameLayout(mContext);
        return mCurrentView;
    }

    @Override
    public void onDestroy() {
        sideLayer.onDestroy();
        touchOperationLayer.onDestroy();
        playUiLayer.onDestroy();
        bottomLayer.onDestroy();
        secondaryLayer.onDestroy();
        resolutionResultLayer.onDestroy();
        resolutionResultLayer.onDestroy();
        pageLayer.onDestroy();
        bottomSheetLayer.onDestroy();
        fullScreenPanel.onDestroy();
        statusLayer.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onFullScreen(boolean full) {
        // The base handling runs before the active check, so it still happens when this layer is
        // inactive and the children are skipped.
        super.onFullScreen(full);
        if (!checkIsActive()) {
            return;
        }

        sideLayer.onFullScreen(full);
        touchOperationLayer.onFullScreen(full);
        playUiLayer.onFullScreen(full);
        bottomLayer.onFullScreen(full);
        secondaryLayer.onFullScreen(full);
        resolutionResultLayer.onFullScreen(full);
        pageLayer.onFullScreen(full);
        bottomSheetLayer.onFullScreen(full);
        fullScreenPanel.onFullScreen(full);
        statusLayer.onFullScreen(full);

        // Entering full screen always turns touch on; leaving it turns touch off again only for
        // the page-from values listed in attachToParent.
        if (full) {
            touchOperationLayer.setTouchEnabled(true);
        } else {
            switch (mVideoController.getPageFrom()) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 10:
                    if (!full) {
                        touchOperationLayer.setTouchEnabled(false);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onUIStateChange(NewUIState preState, NewUIState currentState) {
        sideLayer.onUIStateChange(preState, currentState);
        touchOperationLayer.onUIStateChange(preState, currentState);
        playUiLayer.onUIStateChange(preState, currentState);
        bottomLayer.onUIStateChange(preState, currentState);
        secondaryLayer.onUIStateChange(preState, currentState);
        pageLayer.onUIStateChange(preState, currentState);
        bottomSheetLayer.onUIStateChange(preState, currentState);
        fullScreenPanel.onUIStateChange(preState, currentState);
        resolutionResultLayer.onUIStateChange(preState, currentState);
        statusLayer.onUIStateChange(preState, currentState);
    }

    @Override
    public void setImmerse(boolean immerse) {
        // Only active children among these four get the new immersive flag.
        super.setImmerse(immerse);

        if (bottomLayer.checkIsActive()) {
            bottomLayer.setImmerse(immerse);
        }
        if (playUiLayer.checkIsActive()) {
            playUiLayer.setImmerse(immerse);
        }
        if (touchOperationLayer.checkIsActive()) {
            touchOperationLayer.setImmerse(immerse);
        }
        if (secondaryLayer.checkIsActive()) {
            secondaryLayer.setImmerse(immerse);
        }

        // In immersive mode the result hint stays visible while a switch is pending or just
        // finished, for example right after showResolutionHint. Otherwise, and whenever immersion
        // ends, it is hidden.
        if (immerse) {
            if (resolutionResultLayer.isSwitchDone() || resolutionResultLayer.isSwitchPending()) {
                resolutionResultLayer.onShow();
            } else {
                resolutionResultLayer.onHide();
            }
        } else {
            resolutionResultLayer.onHide();
        }
    }

    @Override
    public void setPipMode(boolean pipMode) {
        bottomLayer.setPipMode(pipMode);
        playUiLayer.setPipMode(pipMode);
        touchOperationLayer.setPipMode(pipMode);
        secondaryLayer.setPipMode(pipMode);
        resolutionResultLayer.setPipMode(pipMode);
        bottomSheetLayer.setPipMode(pipMode);
        pageLayer.setPipMode(pipMode);
    }
}
