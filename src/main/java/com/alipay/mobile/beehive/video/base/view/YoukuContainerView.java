/*
 * Creates the texture view once and keeps it as the container's only player surface, passing it
 * the external-surface flag and the surface listener on each createTextureView call. setVideoSize
 * and release forward to that view and do nothing before it exists.
 */
package com.alipay.mobile.beehive.video.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

/**
 * The player container: it holds the texture view that a player draws into (YoukuTextureView),
 * which hands its surface to the listener.
 */
public class YoukuContainerView extends FrameLayout {

    /** Given the surface that the player draws into. */
    public interface IYKSurfaceListener {
        void setPlayerSurface(Surface surface, int width, int height);
    }

    private YoukuTextureView textureView;
    private boolean usingExternalSurface;

    public YoukuContainerView(Context context) {
        super(context);
    }

    public YoukuContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Read only by createTextureView, so it must be set before that call to take effect.
     */
    public void setUsingExternalSurface(boolean external) {
        usingExternalSurface = external;
    }

    public void createTextureView(IYKSurfaceListener listener) {
        // A second call keeps the same texture view and only updates its flag and listener.
        if (textureView == null) {
            textureView = new YoukuTextureView(getContext());
            addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        textureView.setUsingExternalSurface(usingExternalSurface);
        textureView.setPlayerView(listener);
    }

    /**
     * Null until createTextureView has run.
     */
    public TextureView getTextureView() {
        return textureView;
    }

    public void setVideoSize(int width, int height) {
        if (textureView != null) {
            textureView.setVideoSize(width, height);
        }
    }

    public void setCenterCropped() {
    }

    public void setAutoFitCenter() {
    }

    public void release() {
        if (textureView != null) {
            textureView.releaseSurface();
        }
    }
}
