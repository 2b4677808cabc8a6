/*
 * Builds and drives the title bar shown over the video player. The bar has a back button, a share
 * button and the video title, all in white. getCurrentView inflates the layout once and connects
 * both buttons to TitleBarClickListener. bindData supplies the title. Full-screen, immersive and
 * UI-state callbacks all lead into refreshViewVisibility, which decides which of the three views
 * show. The static onShareClick and onBackClick take the layer as an argument and read its fields
 * directly. Most methods first check an installed ISurgeon and, when it supports that method's
 * key, hand it the whole call instead of running the body.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.pictures.ut.DogCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.smartvideo.dialog.SmartVideoShareDialog;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.MVPortraitVideoController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.utils.ResHelper;
import com.taobao.movie.android.video.model.LongVideoUType;

import unnamed.ClickCatFactory;
import unnamed.TitleBarClickListener;

public class TitleBarLayer extends BaseLayer {

    /**
     * Hook checked at the top of most methods; when it supports the given key, the call is
     * dispatched to it and the local body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Assigned only inside getCurrentView, so every method that touches it needs getCurrentView to
     * have run first.
     */
    private MTitleBar titleBar;

    /**
     * Null until bindData; the share report and click tracking are skipped while it is null.
     */
    private SmartVideoMo videoMo;
    /**
     * Replaced by a new dialog on every share click.
     */
    private SmartVideoShareDialog shareDialog;

    /**
     * Root whose fitsSystemWindows is cleared when the player leaves full screen.
     */
    private FrameLayout titleRoot;

    /**
     * Last state from onUIStateChange, recorded even while the layer is inactive so that a later
     * refresh reads the current value.
     */
    private NewUIState uiState;

    public TitleBarLayer(Context context, BaseYoukuViewController videoController) {
        super(context, videoController);
    }

    @Override
    public View getCurrentView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (View) surgeon.surgeon$dispatch("1", new Object[]{this});
        }

        // Inflated once; later calls return the cached view. The title bar is looked up inside the
        // toolbar view, not directly in the root.
        if (null == mCurrentView) {
            mCurrentView = LayoutInflater.from(mContext).inflate(R.layout.video_titlebar_layer_layout, null);
            titleBar = mCurrentView.findViewById(R.id.toolbar).findViewById(R.id.titlebar);
            titleRoot = mCurrentView.findViewById(R.id.title_root);
            ISurgeon initSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(initSurgeon, "5")) {
                initSurgeon.surgeon$dispatch("5", new Object[]{this});
            } else {
                titleBar.setLineVisable(false);
                titleBar.setLeftButtonText(ResHelper.getString(R.string.icon_font_titlebar_back));
                titleBar.setRightButtonText(ResHelper.getString(R.string.icon_font_share));
                titleBar.setLeftButtonTextColor(ResHelper.getColor(R.color.white));
                titleBar.setRightButtonTextColor(ResHelper.getColor(R.color.white));
                titleBar.setTitleColor(ResHelper.getColor(R.color.white));
                // With no controller the buttons get no listeners and the share button keeps the
                // visibility the layout gives it.
                if (null != mVideoController) {
                    // The share button is made visible and tagged enabled for the portrait
                    // controller or for the page-from codes listed; any other source leaves it as
                    // the layout defines.
                    if (mVideoController instanceof MVPortraitVideoController
                            || (mVideoController.getPageFrom() == 4
                            || mVideoController.getPageFrom() == 0
                            || mVideoController.getPageFrom() == 1
                            || mVideoController.getPageFrom() == 2
                            || mVideoController.getPageFrom() == 3
                            || mVideoController.getPageFrom() == 10
                            || mVideoController.getPageFrom() == 11
                            || mVideoController.getPageFrom() == 9)) {
                        setViewVisibilityWithTag(titleBar.getRightButton(), View.VISIBLE);
                        titleBar.getRightButton().setTag(TAG_ENABLE, true);
                    }

                    // Indexes 0 and 1 tell the two buttons apart inside the shared listener type.
                    titleBar.setLeftButtonListener(new TitleBarClickListener(this, 0));
                    titleBar.setRightButtonListener(new TitleBarClickListener(this, 1));
                }
            }
        }
        return mCurrentView;
    }

    @Override
    public void onFullScreen(boolean isFull) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, isFull});
        } else {
            // Base handling runs before the layer-specific work and before the refresh, which
            // reads isFullScreen.
            super.onFullScreen(isFull);
            if (isFull) {
                // Entering full screen always enables and shows the bar, whatever the page source.
                shouldEnable(true);
                onShow();
            } else {
                // Leaving full screen hides and disables the bar for the portrait controller or
                // these page-from codes. Unlike the list in getCurrentView, 4 is absent here, so
                // for 4 the bar is not hidden.
                if (mVideoController instanceof MVPortraitVideoController
                        || (mVideoController.getPageFrom() == 0
                        || mVideoController.getPageFrom() == 1
                        || mVideoController.getPageFrom() == 2
                        || mVideoController.getPageFrom() == 3
                        || mVideoController.getPageFrom() == 10
                        || mVideoController.getPageFrom() == 11
                        || mVideoController.getPageFrom() == 9)) {
                    onHide();
                    shouldEnable(false);
                }
                titleRoot.setFitsSystemWindows(false);
            }
            refreshViewVisibility();
        }
    }

    private void refreshViewVisibility() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
        } else if (checkIsActive()) {
            // Outside immersive mode both buttons show and the title shows only in full screen.
            // For example, non-immersive portrait gives back and share visible and the title gone.
            if (!isImmerse) {
                setViewVisibilityWithTag(titleBar.getLeftButton(), View.VISIBLE);
                setViewVisibilityWithTag(titleBar.getRightButton(), View.VISIBLE);
                if (isFullScreen) {
                    setViewVisibilityWithTag(titleBar.getTitleTextView(), View.VISIBLE);
                } else {
                    setViewVisibilityWithTag(titleBar.getTitleTextView(), View.GONE);
                }
            } else {
                //沉浸时隐藏分享按钮，页面来源为 4、5 时除外
                if (mVideoController.getPageFrom() != 4
                        && mVideoController.getPageFrom() != 5) {
                    setViewVisibilityWithTag(titleBar.getRightButton(), View.GONE);
                }

                setViewVisibilityWithTag(titleBar.getTitleTextView(), View.GONE);
                // Immersive full screen hides the back button except after playback completes; in
                // portrait it stays visible. For example, immersive, full screen and still playing
                // gives back gone.
                if (isFullScreen && uiState != NewUIState.STATE_PLAY_COMPLETE) {
                    setViewVisibilityWithTag(titleBar.getLeftButton(), View.GONE);
                } else {
                    setViewVisibilityWithTag(titleBar.getLeftButton(), View.VISIBLE);
                }
            }
        }
    }

    public static void onShareClick(TitleBarLayer titleBarLayer, View v) {
        // The share report is sent only with a bound video and an active layer, and carries the
        // orientation and the video id.
        if (null != titleBarLayer.videoMo && titleBarLayer.checkIsActive()) {
            if (titleBarLayer.mVideoController.getPlayReportListener() != null) {
                LongVideoUType longVideoUType = LongVideoUType.ShareButtonClick;
                longVideoUType.setArgs(
                        new String[]{"orientation", titleBarLayer.getLayerOrientationValue(), "video_id", titleBarLayer.videoMo.id});
                titleBarLayer.mVideoController.getPlayReportListener().onUT(longVideoUType);
            }
        }
        // The dialog opens whenever the context is a BaseActivity, even with no video bound, in
        // which case it receives null data.
        if (titleBarLayer.mContext instanceof BaseActivity) {
            titleBarLayer.shareDialog = new SmartVideoShareDialog();
            titleBarLayer.shareDialog.setData(titleBarLayer.videoMo);
            titleBarLayer.shareDialog.show(((BaseActivity) titleBarLayer.mContext).getSupportFragmentManager(), "");
        }

        // After the dialog opens, the player switches to immersive mode if it is not already
        // immersive and the layer is active.
        if (!titleBarLayer.isImmerse && titleBarLayer.checkIsActive()) {
            titleBarLayer.mVideoController.setImmerse(true, false);
        }

        // Click tracking is sent only for the portrait controller with a bound video.
        if (titleBarLayer.mVideoController instanceof MVPortraitVideoController && titleBarLayer.videoMo != null) {
            ClickCatFactory
                    .create(DogCat.INSTANCE, "HorizonShareClick", "back.ditem")
                    .put("video_id", titleBarLayer.videoMo.id)
                    .send();
        }
    }

    public static void onBackClick(TitleBarLayer titleBarLayer, View v) {
        // Back is passed to the hosting activity; with any other context this call only does
        // tracking.
        if (titleBarLayer.mContext instanceof BaseActivity) {
            ((BaseActivity) titleBarLayer.mContext).onBackPressed();
        }

        // Same tracking rule as share: portrait controller with a bound video.
        if (titleBarLayer.mVideoController instanceof MVPortraitVideoController && titleBarLayer.videoMo != null) {
            ClickCatFactory
                    .create(DogCat.INSTANCE, "HorizonBackClick", "back.ditem")
                    .put("video_id", titleBarLayer.videoMo.id)
                    .send();
        }
    }

    @Override
    public void setImmerse(boolean immerse) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, immerse});
        } else {
            // Base handling runs before the refresh, which reads isImmerse.
            super.setImmerse(immerse);
            if (!checkIsActive()) {
                return;
            }
            refreshViewVisibility();
        }
    }

    @Override
    public void bindData(SmartVideoMo videoMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, videoMo});
        } else {
            // The video is stored even when null, which clears it for later share clicks. The
            // title is replaced only for a non-null video, so a null leaves the previous title.
            this.videoMo = videoMo;
            if (null != videoMo) {
                titleBar.setTitle(videoMo.title);
            }
        }
    }

    @Override
    public void onUIStateChange(NewUIState currentState, NewUIState previousState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, currentState, previousState});
        } else {
            uiState = currentState;
            if (!checkIsActive()) {
                return;
            }
            // When playback completes in full screen, the back button is forced visible again,
            // undoing the hide that immersive full screen applies in refreshViewVisibility.
            if (uiState == NewUIState.STATE_PLAY_COMPLETE) {
                if (isFullScreen) {
                    setViewVisibilityWithTag(titleBar.getLeftButton(), View.VISIBLE);
                }
            }
        }
    }
}
