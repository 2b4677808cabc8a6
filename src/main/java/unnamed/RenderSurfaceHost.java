package unnamed;

import android.view.View;

/**
 * A view that shows a player's frames: it is told the video's size, sample aspect ratio, rotation
 * and how to fit it, and whether the player must wait for it to resize.
 */
public interface RenderSurfaceHost {
    View getView();

    boolean shouldWaitForResize();

    void setVideoSize(int videoWidth, int videoHeight);

    void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen);

    void setVideoRotation(int degree);

    void setAspectRatio(int aspectRatio);

    void addRenderCallback(RenderCallback callback);

    void removeRenderCallback(RenderCallback callback);

    /** Told when the host's drawing surface is created, changed or destroyed. */
    interface RenderCallback {
        void onSurfaceCreated(RenderSurfaceHost host, int width, int height);

        void onSurfaceChanged(RenderSurfaceHost host, int format, int width, int height);

        void onSurfaceDestroyed(RenderSurfaceHost host);
    }
}
