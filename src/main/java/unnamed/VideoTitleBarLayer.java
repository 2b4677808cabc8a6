/*
 * Supplies the title bar layer drawn over a video player, with a back button, a share button and
 * the video title. Their visibility follows the player's fullscreen, immersive and play-complete
 * states. getCurrentView inflates the layout once and wires the buttons, and bindData sets the
 * title from the video. onFullScreen, setImmerse and onUIStateChange recompute visibility through
 * updateTitleVisibility. Much of the behaviour depends on the controller's getPageFrom value and
 * on whether the controller is an MVPortraitVideoController. titleBar is assigned only in
 * getCurrentView, so bindData and the visibility methods expect getCurrentView to have run first.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.smartvideo.dialog.SmartVideoShareDialog;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.MVPortraitVideoController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.BaseLayer;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.video.model.LongVideoUType;

public class VideoTitleBarLayer extends BaseLayer {
    /**
     * Checked at the start of every method except the constructor and click listeners; a supported
     * id routes the call to the hook instead.
     */
    private static transient ISurgeon $surgeonFlag;

    private MTitleBar titleBar;
    /**
     * The last video passed to bindData, which may be null. The click handlers check it before
     * reading its id.
     */
    private SmartVideoMo video;
    /**
     * The latest state from onUIStateChange. updateTitleVisibility reads it to keep the back
     * button visible after playback completes.
     */
    private NewUIState uiState;
    /**
     * Replaced by a new dialog on each share click.
     */
    private SmartVideoShareDialog shareDialog;
    private FrameLayout titleRoot;

    public VideoTitleBarLayer(Context mContext, BaseYoukuViewController videoController) {
        super(mContext, videoController);
    }

    @Override
    public View getCurrentView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (View) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // The layout is inflated once and cached in mCurrentView. Later calls return the same view
        // without rebuilding the toolbar.
        if (mCurrentView == null) {
            mCurrentView = LayoutInflater.from(mContext).inflate(R.layout.video_titlebar_layer_layout, null);
            // The title bar is nested inside the toolbar view, so it is looked up through that
            // view.
            titleBar = mCurrentView.findViewById(R.id.toolbar).findViewById(R.id.titlebar);
            titleRoot = mCurrentView.findViewById(R.id.title_root);
            initToolbar();
        }

        return mCurrentView;
    }

    private void initToolbar() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        titleBar.setLineVisable(false);
        titleBar.setLeftButtonText(ResourceUtils.getString4(R.string.icon_font_titlebar_back));
        titleBar.setRightButtonText(ResourceUtils.getString4(R.string.icon_font_share));
        titleBar.setLeftButtonTextColor(ResourceUtils.getColor(R.color.white));
        titleBar.setRightButtonTextColor(ResourceUtils.getColor(R.color.white));
        titleBar.setTitleColor(ResourceUtils.getColor(R.color.white));

        // Without a controller, neither click listener is set.
        if (mVideoController != null) {
            // The share button is shown and tagged enabled for portrait controllers and for
            // page-from values 0 to 4, 9, 10 and 11. Other values leave it as the layout defines
            // it.
            if (mVideoController instanceof MVPortraitVideoController
                    || mVideoController.getPageFrom() == 4
                    || mVideoController.getPageFrom() == 0
                    || mVideoController.getPageFrom() == 1
                    || mVideoController.getPageFrom() == 2
                    || mVideoController.getPageFrom() == 3
                    || mVideoController.getPageFrom() == 10
                    || mVideoController.getPageFrom() == 11
                    || mVideoController.getPageFrom() == 9) {
                setViewVisibilityWithTag(titleBar.getRightButton(), View.VISIBLE);
                titleBar.getRightButton().setTag(TAG_ENABLE, true);
            }

            titleBar.setLeftButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Back calls onBackPressed only when the context is a BaseActivity.
                    if (mContext instanceof BaseActivity) {
                        ((BaseActivity) mContext).onBackPressed();
                    }

                    // This reads video.id, so it is reported only when bindData has supplied a
                    // video.
                    if (mVideoController instanceof MVPortraitVideoController && video != null) {
                        UtClickHelper.buildClickCat(StatsHub.INSTANCE, "HorizonBackClick", "back.ditem")
                                .put("video_id", video.id)
                                .send();
                    }
                }
            });

            titleBar.setRightButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reporting a share needs a bound video, an active layer and a report
                    // listener. The UT args carry the layer orientation and the video id.
                    if (video != null && checkIsActive() && mVideoController.getPlayReportListener() != null) {
                        LongVideoUType shareUT = LongVideoUType.ShareButtonClick;
                        shareUT.setArgs(new String[]{"orientation", getLayerOrientationValue(), "video_id", video.id});
                        mVideoController.getPlayReportListener().onUT(shareUT);
                    }

                    if (mContext instanceof BaseActivity) {
                        // A fresh dialog is built on each click and given the current video, which
                        // may be null if bindData has not supplied one. It is shown with an empty
                        // fragment tag.
                        shareDialog = new SmartVideoShareDialog();
                        shareDialog.setData(video);
                        shareDialog.show(((BaseActivity) mContext).getSupportFragmentManager(), "");
                    }

                    // When the layer is active and not yet immersive, opening share also asks the
                    // controller to enter immersive mode, passing false as the second argument.
                    if (!isImmerse && checkIsActive()) {
                        mVideoController.setImmerse(true, false);
                    }

                    if (mVideoController instanceof MVPortraitVideoController && video != null) {
                        UtClickHelper.buildClickCat(StatsHub.INSTANCE, "HorizonShareClick", "back.ditem")
                                .put("video_id", video.id)
                                .send();
                    }
                }
            });
        }
    }

    @Override
    public void bindData(SmartVideoMo video) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, video});
            return;
        }
        // The video is stored even when null, which clears the reference the click handlers use;
        // in that case the title is left unchanged.
        this.video = video;
        if (video != null) {
            titleBar.setTitle(video.title);
        }
    }

    @Override
    public void onUIStateChange(NewUIState state, NewUIState lastState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, state, lastState});
            return;
        }
        // The state is recorded before the active check, so a later updateTitleVisibility sees it
        // even if this layer was inactive when the state changed.
        uiState = state;
        if (!checkIsActive()) {
            return;
        }

        // When playback completes in fullscreen, the back button is forced visible.
        // updateTitleVisibility makes the same exception while immersive.
        if (uiState == NewUIState.STATE_PLAY_COMPLETE) {
            if (isFullScreen) {
                setViewVisibilityWithTag(titleBar.getLeftButton(), View.VISIBLE);
            }

        }
    }

    @Override
    public void onFullScreen(boolean isFullscreen) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, isFullscreen});
            return;
        }
        super.onFullScreen(isFullscreen);

        // Entering fullscreen always enables and shows the layer. Leaving it hides and disables
        // the layer only for portrait controllers and page-from 0 to 3, 9, 10 and 11; unlike
        // initToolbar, this list leaves out 4.
        if (isFullscreen) {
            shouldEnable(true);
            onShow();
        } else {
            if (mVideoController instanceof MVPortraitVideoController ||
                    mVideoController.getPageFrom() == 0 ||
                    mVideoController.getPageFrom() == 1 ||
                    mVideoController.getPageFrom() == 2 ||
                    mVideoController.getPageFrom() == 3 ||
                    mVideoController.getPageFrom() == 10 ||
                    mVideoController.getPageFrom() == 11 ||
                    mVideoController.getPageFrom() == 9) {
                onHide();
                shouldEnable(false);
            }

            // On leaving fullscreen, fitsSystemWindows is turned off on the title root for every
            // page.
            titleRoot.setFitsSystemWindows(false);
        }

        // Visibility is recomputed after the enable and show changes above.
        updateTitleVisibility();
    }

    @Override
    public void setImmerse(boolean isImmerse) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, isImmerse});
            return;
        }
        super.setImmerse(isImmerse);

        // An inactive layer skips the visibility update after super.setImmerse has run.
        if (!checkIsActive()) {
            return;
        }

        updateTitleVisibility();
    }

    private void updateTitleVisibility() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        if (!checkIsActive()) {
            return;
        }

        // Outside immersive mode both buttons are shown, and the title text appears only in
        // fullscreen.
        if (!isImmerse) {
            setViewVisibilityWithTag(titleBar.getLeftButton(), View.VISIBLE);
            setViewVisibilityWithTag(titleBar.getRightButton(), View.VISIBLE);

            if (isFullScreen) {
                setViewVisibilityWithTag(titleBar.getTitleTextView(), View.VISIBLE);
            } else {
                setViewVisibilityWithTag(titleBar.getTitleTextView(), View.GONE);
            }
        } else {
            // In immersive mode the share button hides except for page-from 4 and 5, the title
            // always hides, and the back button hides only in fullscreen before play completes.
            // Example: fullscreen, immersive, page-from 0 and still playing gives share, title and
            // back all GONE; after STATE_PLAY_COMPLETE, back is VISIBLE again.
            if (mVideoController.getPageFrom() != 4
                    && mVideoController.getPageFrom() != 5) {
                setViewVisibilityWithTag(titleBar.getRightButton(), View.GONE);
            }
            setViewVisibilityWithTag(titleBar.getTitleTextView(), View.GONE);


            if (isFullScreen && uiState != NewUIState.STATE_PLAY_COMPLETE) {
                setViewVisibilityWithTag(titleBar.getLeftButton(), View.GONE);
            } else {
                setViewVisibilityWithTag(titleBar.getLeftButton(), View.VISIBLE);
            }
        }
    }
}
