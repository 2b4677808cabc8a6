/*
 * Abstract base for overlay layers shown in a FrameLayout over a video player, bound to one view
 * controller. A subclass supplies the view through getCurrentView. attachToParent builds that view
 * once, adds it to the parent, sets isEnable and syncs the full-screen state. onShow does nothing
 * until the layer is enabled, while onHide always applies. Visibility changes honour a per-view
 * Boolean tag that can force a view to GONE. onDestroy drops all references, after which the layer
 * is inactive and cannot be attached again.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.home.R;

public abstract class BaseLayer<T extends BaseYoukuViewController> implements ILayer {
    /**
     * View tag key: a view with no tag follows the requested visibility; a tag of Boolean false or
     * of any non-Boolean type forces it to GONE.
     */
    public static final int TAG_ENABLE = R.id.tag_video_palyer_ui_eable;
    protected View mCurrentView;
    protected FrameLayout mParentView;
    protected boolean isFullScreen = false;
    protected boolean isImmerse;
    protected boolean isEnable = false;
    protected boolean isPipMode = false;
    protected T mVideoController;
    protected Context mContext;

    public BaseLayer(Context context, T videoControler) {
        mContext = context;
        mVideoController = videoControler;
    }

    @Override
    public void shouldEnable(boolean enable) {
        isEnable = enable;
    }

    public abstract View getCurrentView();


    /**
     * The view is created only on the first call. It is removed before being added, so repeated
     * attaches never add it twice. If getLayoutParams returns null, the view stays detached. A
     * null parent or controller disables the layer instead.
     */
    public void attachToParent(FrameLayout parent) {
        if (parent == null || mVideoController == null) {
            isEnable = false;
            return;
        }
        mParentView = parent;
        if (mCurrentView == null) {
            mCurrentView = getCurrentView();
        }
        if (mCurrentView != null) {
            parent.removeView(mCurrentView);
            FrameLayout.LayoutParams params = getLayoutParams();
            if (params != null) {
                parent.addView(mCurrentView, params);
            }
        }
        isEnable = true;
        if (mVideoController != null && mVideoController.getVideoPlayManager() != null) {
            isFullScreen = mVideoController.getVideoPlayManager().isFullScreen();
            onFullScreen(isFullScreen);
        }
    }

    /**
     * 是否可以正常展现
     */
    public boolean checkIsActive() {
        if (isEnable && mCurrentView != null && mVideoController != null) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isLayerVisible() {
        if (mCurrentView != null) {
            int visibility = mCurrentView.getVisibility();
            return visibility == View.VISIBLE;
        }
        return false;
    }

    /**
     * Subclasses may override to size the layer; the default fills the parent.
     */
    public FrameLayout.LayoutParams getLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onDestroy() {
        // With the controller nulled, a later attachToParent only sets isEnable back to false, so
        // the layer stays inactive.
        isEnable = false;
        mVideoController = null;
        mParentView = null;
        mCurrentView = null;
        mContext = null;
    }

    @Override
    public void onHide() {
        setViewVisibilityWithTag(mCurrentView, View.GONE);
    }


    @Override
    public void onShow() {
        // Unlike onHide, showing is gated on isEnable, so a disabled layer can still be hidden but
        // never shown.
        if (!isEnable) {
            return;
        }
        setViewVisibilityWithTag(mCurrentView, View.VISIBLE);
    }

    @Override
    public void onFullScreen(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
    }

    @Override
    public void setImmerse(boolean isImmerse) {
        this.isImmerse = isImmerse;
    }

    public String getLayerOrientationValue() {
        if (!checkIsActive()) {
            return "portrait";
        }
        // Fullscreen with a vertical video gives "portraitFullscreen", fullscreen otherwise
        // "landscape". An inactive layer, a non-fullscreen layer or missing data gives "portrait".
        if (isFullScreen && mVideoController.getData() != null) {
            if (mVideoController.getData().verticalVideo) {
                return "portraitFullscreen";
            }
            return "landscape";//横屏
        }
        return "portrait";
    }

    protected void setViewVisibilityWithTag(final View view
            , final int visibility) {
        if (view == null) {
            return;
        }
        Object isEnableTag = view.getTag(TAG_ENABLE);
        if (isEnableTag == null) {
            view.setVisibility(visibility);
        } else {
            // A view tagged false can thus be hidden but never made visible or invisible through
            // this method.
            if (isEnableTag instanceof Boolean && (boolean) isEnableTag) {
                view.setVisibility(visibility);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    protected void setViewVisibilityWithDelay(final View view
            , final int visibility, final boolean isDelay, int delay) {
        if (view == null) {
            return;
        }
        if (!isDelay) {
            view.setVisibility(visibility);
        } else {
            // With isDelay set, the visibility is applied after delay milliseconds through the
            // view's message queue instead of immediately.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (view != null) {
                        view.setVisibility(visibility);
                    }
                }
            }, delay);
        }
    }


    protected boolean isFromDetail() {
        // page source 9: opened from the detail page
        return mVideoController != null && mVideoController.getPageFrom() == 9;
    }

    public void setPipMode(boolean isPipMode) {
        this.isPipMode = isPipMode;
        // shouldEnable runs before onShow, because onShow checks isEnable; leaving PiP mode
        // re-enables and then shows the layer, and entering it disables and hides it.
        shouldEnable(!isPipMode);
        if (this.isPipMode) {
            onHide();
        } else {
            onShow();
        }
    }

}
