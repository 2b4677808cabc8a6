/*
 * Shows the shared video view full screen by borrowing the view and controller from the
 * SmartVideoPlayerManager singleton, moving the view into its own container and marking the
 * controller full screen. onCreate sets the layout, then initOrientation attaches the activity to
 * the manager and locks orientation, then initViews borrows the view. The first onResume restores
 * the play state passed by start, and finish and onDestroy hand the view back by resetting
 * orientation, leaving full screen and releasing it.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

import com.pnf.dex2jar2;
import com.taobao.movie.android.video.model.SmartVideoUType;
import com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer.TppVideoView;
import com.taobao.movie.android.video.utils.MVOrientationManager;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

import unnamed.DebugLog;
import unnamed.SmartVideoController;
import unnamed.SmartVideoPlayerManager;

public class MVFullVideoBaseActivity extends BaseActivity implements SmartVideoController.ViewClickListener {
    private FrameLayout container;
    /**
     * Stays true only until the first onResume ends, so the passed play state is applied once and
     * not on later resumes.
     */
    private boolean needRestorePlayState = true;
    private final String tag = MVFullVideoActivity.class.getSimpleName();
    private TppVideoView videoView;
    private SmartVideoController smartVideoController;

    /**
     * cls picks which subclass to launch; a null orientation or play state is not put in the
     * intent, and a failed startActivity is logged, not thrown.
     */
    public static void start(@NonNull Context context, Class<?> cls, MVOrientationManager.OrientationType orientationType, MVideoManager.PlayState playState) {
        Intent intent = new Intent(context, cls);
        if (orientationType != null) {
            intent.putExtra("orientationType", orientationType);
        }
        if (playState != null) {
            intent.putExtra("playState", playState);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            DebugLog.printException(e);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_full_video);
        initOrientation();
        initViews();
    }

    private void initOrientation() {
        dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
        SmartVideoPlayerManager.getInstance().attachActivity(this);
        MVOrientationManager.OrientationType orientationType = (MVOrientationManager.OrientationType) getIntent().getSerializableExtra("orientationType");
        // Without an orientation extra the screen defaults to landscape.
        if (orientationType == null) {
            orientationType = MVOrientationManager.OrientationType.TYPE_LANDSCAPE;
        }
        setOrientation(orientationType);
    }

    public void setOrientation(MVOrientationManager.OrientationType orientationType) {
        dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
        // Values 0, 8 and 1 are Android's landscape, reverse-landscape and portrait requested
        // orientations; any other type leaves orientation unchanged.
        switch (orientationType) {
            case TYPE_LANDSCAPE:
                setRequestedOrientation(0);
                return;
            case TYPE_REVERSE_LANDSCAPE:
                setRequestedOrientation(8);
                return;
            case TYPE_PORTRAIT:
                setRequestedOrientation(1);
                return;
            default:
                return;
        }
    }

    @Override
    protected void onPause() {
        SmartVideoPlayerManager.getInstance().onActivityPaused(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
        super.onResume();
        // An empty container means initViews never added the video view, so the screen has nothing
        // to show and closes itself.
        if (this.container.getChildCount() == 0) {
            DebugLog.error(this.tag, "\u72b6\u6001\u5f02\u5e38\uff0ccontainerView.getChildCount() == 0,videoView\u672a\u6dfb\u52a0\u5230fullActivity");
            finish();
            return;
        }
        if (this.needRestorePlayState) {
            MVideoManager.PlayState playState = (MVideoManager.PlayState) getIntent().getSerializableExtra("playState");
            if (playState != null) {
                SmartVideoPlayerManager.getInstance().restorePlayState(this.videoView, playState);
            }
        }
        // The manager hears of the resume after any restore, and the flag is cleared even when no
        // play state was passed.
        SmartVideoPlayerManager.getInstance().onActivityResumed(this);
        this.needRestorePlayState = false;
    }

    private void initViews() {
        dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
        this.container = findViewById(R.id.fl_container);
        this.videoView = SmartVideoPlayerManager.getInstance().getVideoView();
        this.smartVideoController = SmartVideoPlayerManager.getInstance().getController();
        // Both the view and the controller are needed; if either is missing the activity finishes
        // before touching the container.
        if (this.videoView == null || this.smartVideoController == null) {
            finish();
            return;
        }
        this.container.addView(this.videoView);
        this.smartVideoController.addViewClickListener(this);
        this.smartVideoController.setFullScreen(true);
    }

    @Override // android.app.Activity
    public void finish() {
        dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
        // Every exit path, including the early ones from initViews and onResume, comes through
        // here, so the screen returns to portrait and the manager leaves full screen before the
        // activity closes.
        setOrientation(MVOrientationManager.OrientationType.TYPE_PORTRAIT);
        SmartVideoPlayerManager.getInstance().exitFullScreen(this.videoView);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
        // Detaches the borrowed view before the manager releases it, and undoes the listener and
        // full-screen flag set in initViews.
        this.container.removeView(this.videoView);
        if (this.smartVideoController != null) {
            this.smartVideoController.removeViewClickListener(this);
            this.smartVideoController.setFullScreen(false);
        }
        SmartVideoPlayerManager.getInstance().releaseVideoView(this.videoView);
        super.onDestroy();
    }

    @Override // unnamed.SmartVideoController.ViewClickListener
    public boolean onViewClicked(View view) {
        dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
        int id = view.getId();
        // The full-screen button reports an event with isFullScreen set to 0 and the video id,
        // only when the controller holds video data, which must be a SmartVideoMo.
        if (id == R.id.full_screen_btn && this.smartVideoController != null && this.smartVideoController.getVideoData() != null) {
            SmartVideoUType smartVideoUType = SmartVideoUType.FullScreenButtonClicked;
            smartVideoUType.setArgs("isFullScreen", "0", "videoId", ((SmartVideoMo) this.smartVideoController.getVideoData()).id);
            this.smartVideoController.dispatchEvent(smartVideoUType);
        }
        // Both the full-screen and back buttons close the screen and return true to mark the click
        // handled; other views return false.
        if (id == R.id.full_screen_btn || id == R.id.tv_back) {
            finish();
            return true;
        }
        return false;
    }
}
