package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

/**
 * A SurfaceHolder over a TextureView, so that a MediaPlayer can draw into the view with setDisplay:
 * the surface is made from the view's SurfaceTexture once it is there (null before). Size and
 * format calls are left to the view, which sizes itself; no canvas is lent (TextureView draws with
 * its own lockCanvas).
 */
public final class VideoSurfaceHolder implements SurfaceHolder {

    private final TextureView view;
    private SurfaceTexture texture;
    private Surface surface;

    public VideoSurfaceHolder(TextureView view) {
        this.view = view;
    }

    @Override
    public Surface getSurface() {
        SurfaceTexture st = view.getSurfaceTexture();
        if (st != texture) {
            texture = st;
            if (surface != null) {
                surface.release();
            }
            surface = st == null ? null : new Surface(st);
        }
        return surface;
    }

    @Override
    public void addCallback(Callback callback) {
    }

    @Override
    public void removeCallback(Callback callback) {
    }

    @Override
    public boolean isCreating() {
        return false;
    }

    @Override
    public void setType(int type) {
    }

    @Override
    public void setFixedSize(int width, int height) {
    }

    @Override
    public void setSizeFromLayout() {
    }

    @Override
    public void setFormat(int format) {
    }

    @Override
    public void setKeepScreenOn(boolean screenOn) {
        view.setKeepScreenOn(screenOn);
    }

    @Override
    public Canvas lockCanvas() {
        return null;
    }

    @Override
    public Canvas lockCanvas(Rect dirty) {
        return null;
    }

    @Override
    public void unlockCanvasAndPost(Canvas canvas) {
    }

    @Override
    public Rect getSurfaceFrame() {
        return new Rect(0, 0, view.getWidth(), view.getHeight());
    }
}
