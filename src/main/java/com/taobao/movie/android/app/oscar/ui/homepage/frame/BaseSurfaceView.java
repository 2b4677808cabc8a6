/*
 * Base TextureView that draws frames on its own HandlerThread. Once the surface texture becomes
 * available, it starts the thread and posts a DrawRunnable. That runnable locks the canvas, calls
 * the subclass's onFrameDraw, posts the canvas, calls onFrameDrawFinish and reposts itself after
 * frameDuration milliseconds. Destroying the surface stops the thread and clears the handler,
 * while window visibility changes pause or restart the loop on the existing handler. Subclasses
 * supply the drawing and the size used when a dimension is measured AT_MOST. The surfaceAvailable
 * flag and drawHandler are read on both the UI thread and the draw thread.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.frame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

import com.android.alibaba.ip.runtime.InstantReloadException;
import com.android.alibaba.ip.runtime.IpChange;

@Deprecated
public abstract class BaseSurfaceView extends TextureView implements TextureView.SurfaceTextureListener {

    /**
     * When this holds an IpChange, each method that reads it hands the call to it, with the method
     * signature and arguments, and skips its own body.
     */
    public static transient volatile IpChange $ipChange;
    public static final int DEFAULT_FRAME_DURATION_MILLISECOND = 50;
    /**
     * Reset to null before each lock, so a failed lock leaves null here rather than the previous
     * frame's canvas.
     */
    private Canvas canvas;
    /**
     * Delay in milliseconds that the loop waits after finishing a frame before running the next; a
     * 50 ms delay and a 10 ms draw give about one frame per 60 ms.
     */
    public int frameDuration = 50;
    /**
     * Handler on drawThread's looper; it is null while the loop is stopped, and that is how
     * DrawRunnable knows not to reschedule.
     */
    private DrawHandler drawHandler;
    private HandlerThread drawThread;
    private Runnable drawRunnable;
    /**
     * Set by onSurfaceTextureAvailable and cleared on destruction; while it is false,
     * startDrawThread does nothing and DrawRunnable stops without drawing or reposting.
     */
    private boolean surfaceAvailable;

    public BaseSurfaceView(Context context) {
        super(context);
        init();
    }

    public BaseSurfaceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public BaseSurfaceView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init();
    }

    public int getFrameDuration() {
        IpChange ipChange = $ipChange;
        return ipChange instanceof IpChange ? ((Number) ipChange.ipc$dispatch("getFrameDuration.()I", new Object[]{this})).intValue() : this.frameDuration;
    }

    /**
     * Takes effect at the next reschedule, because DrawRunnable reads frameDuration each time it
     * posts itself; 0 makes the loop repost with no delay.
     */
    public void setFrameDuration(int i) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("setFrameDuration.(I)V", new Object[]{this, new Integer(i)});
        } else {
            this.frameDuration = i;
        }
    }

    /**
     * Registers this view as its own SurfaceTextureListener, so the surface callbacks below drive
     * the draw loop, and makes it non-opaque so areas that onFrameDraw leaves transparent show
     * what is behind the view.
     */
    public void init() {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("init.()V", new Object[]{this});
            return;
        }
        setSurfaceTextureListener(this);
        setOpaque(false);
    }

    public void stopDrawThread() {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("stopDrawThread.()V", new Object[]{this});
            return;
        }
        // Quits the looper, then cancels the pending frame and drops the handler, so a frame that
        // is already running reads null afterwards and does not post itself again.
        HandlerThread handlerThread = this.drawThread;
        if (handlerThread != null) {
            handlerThread.quit();
        }
        DrawHandler handler = this.drawHandler;
        if (handler != null) {
            handler.removeCallbacks(this.drawRunnable);
        }
        this.drawHandler = null;
    }

    /**
     * Works only once the surface exists: it cancels the frame pending on any previous handler,
     * then builds a fresh runnable, thread and handler and posts the first frame at once.
     */
    public void startDrawThread() {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("startDrawThread.()V", new Object[]{this});
        } else if (this.surfaceAvailable) {
            // Must happen before drawRunnable is replaced, because removeCallbacks matches the
            // exact runnable instance that was posted.
            DrawHandler handler = this.drawHandler;
            if (handler != null) {
                handler.removeCallbacks(this.drawRunnable);
            }
            this.drawRunnable = new DrawRunnable((AccessMarker) null);
            this.drawThread = new HandlerThread("SurfaceViewThread");
            this.drawThread.start();
            // The thread is started first because getLooper waits for the started thread to
            // prepare its looper.
            this.drawHandler = new DrawHandler(this.drawThread.getLooper());
            this.drawHandler.post(this.drawRunnable);
        }
    }

    /**
     * Height in pixels that onMeasure uses when the height spec is AT_MOST.
     */
    public abstract int getDefaultHeight();

    /**
     * Width in pixels that onMeasure uses when the width spec is AT_MOST.
     */
    public abstract int getDefaultWidth();

    /**
     * Keeps the superclass size for EXACTLY and UNSPECIFIED specs and replaces only AT_MOST
     * dimensions; for example, width AT_MOST 1080 with getDefaultWidth 300 gives 300, and the
     * default is used as is, not clamped to the spec size.
     */
    @Override
    public void onMeasure(int i, int i2) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onMeasure.(II)V", new Object[]{this, new Integer(i), new Integer(i2)});
            return;
        }
        super.onMeasure(i, i2);
        int mode = View.MeasureSpec.getMode(i);
        int mode2 = View.MeasureSpec.getMode(i2);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST: fall back to the default size
        if (mode == View.MeasureSpec.AT_MOST) {
            measuredWidth = getDefaultWidth();
        }
        if (mode2 == View.MeasureSpec.AT_MOST) {
            measuredHeight = getDefaultHeight();
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * Called on the draw thread with the canvas just locked; whatever it draws is posted once it
     * returns or throws an Exception.
     */
    public abstract void onFrameDraw(Canvas canvas);

    /**
     * Called on the draw thread right after each frame is posted, including frames whose drawing
     * threw; it is skipped for a frame whose posting throws.
     */
    public abstract void onFrameDrawFinish();

    /**
     * Marks the surface usable before starting the loop, since startDrawThread and DrawRunnable
     * both return early while the flag is false.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onSurfaceTextureAvailable.(Landroid/graphics/SurfaceTexture;II)V", new Object[]{this, surfaceTexture, new Integer(i), new Integer(i2)});
            return;
        }
        this.surfaceAvailable = true;
        startDrawThread();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onSurfaceTextureSizeChanged.(Landroid/graphics/SurfaceTexture;II)V", new Object[]{this, surfaceTexture, new Integer(i), new Integer(i2)});
        }
    }

    /**
     * Stops the loop before clearing the flag; a frame still running then skips rescheduling
     * because the handler is null, or halts at the flag check on its next run.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            return ((Boolean) ipChange.ipc$dispatch("onSurfaceTextureDestroyed.(Landroid/graphics/SurfaceTexture;)Z", new Object[]{this, surfaceTexture})).booleanValue();
        }
        stopDrawThread();
        this.surfaceAvailable = false;
        // True tells TextureView to release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onSurfaceTextureUpdated.(Landroid/graphics/SurfaceTexture;)V", new Object[]{this, surfaceTexture});
        }
    }

    @Override
    public void onWindowVisibilityChanged(int i) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onWindowVisibilityChanged.(I)V", new Object[]{this, new Integer(i)});
            return;
        }
        super.onWindowVisibilityChanged(i);
        // 0 is View.VISIBLE: the pending frame is swapped for one posted at once, so drawing
        // resumes without waiting out frameDuration, and any other visibility cancels the pending
        // frame.
        if (i == 0) {
            if (this.drawHandler != null && this.drawRunnable != null) {
                // Holds the same monitor as DrawRunnable's reschedule, so the two remove-then-post
                // pairs cannot interleave and leave two frames queued.
                synchronized (this) {
                    this.drawHandler.removeCallbacks(this.drawRunnable);
                    this.drawHandler.post(this.drawRunnable);
                }
            }
        } else if (this.drawRunnable != null && this.drawHandler != null) {
            this.drawHandler.removeCallbacks(this.drawRunnable);
        }
    }

    /**
     * Routes to the superclass onWindowVisibilityChanged or onMeasure according to the hash code
     * of methodName, and any other name throws InstantReloadException.
     */
    public static Object ipc$super(BaseSurfaceView view, String methodName, Object... args) {
        try {
            switch (methodName.hashCode()) {
                case -461309207:
                    view.super$onWindowVisibilityChanged(((Number) args[0]).intValue());
                    break;
                case 650865254:
                    view.super$onMeasure(((Number) args[0]).intValue(), ((Number) args[1]).intValue());
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodName, Integer.valueOf(methodName.hashCode()),
                            "com/taobao/movie/android/app/oscar/ui/homepage/frame/BaseSurfaceView"));
            }
            return null;
        } catch (Throwable undeclared$) {
            // Any Throwable from the super call is rethrown unchanged.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The cast to the generic T lets a checked exception escape a method that declares none; the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void super$onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    private void super$onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public class DrawRunnable implements Runnable {

        public static transient volatile IpChange $ipChange;

        /**
         * The marker argument is ignored; it only selects this constructor, which delegates to the
         * private no-argument one.
         */
        public DrawRunnable(AccessMarker marker) {
            this();
        }

        // draws one frame, then schedules the next one after frameDuration
        @Override
        public void run() {
            IpChange ipChange = $ipChange;
            if (ipChange instanceof IpChange) {
                ipChange.ipc$dispatch("run.()V", new Object[]{this});
            } else if (BaseSurfaceView.this.surfaceAvailable) {
                // A hidden view skips drawing but still reschedules below, so drawing picks up on
                // its own once the view is shown again.
                if (BaseSurfaceView.this.isShown()) {
                    BaseSurfaceView.this.canvas = null;
                    try {
                        BaseSurfaceView.this.canvas = BaseSurfaceView.this.lockCanvas();
                        BaseSurfaceView.this.onFrameDraw(BaseSurfaceView.this.canvas);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (Throwable t) {
                        try {
                            BaseSurfaceView.this.unlockCanvasAndPost(BaseSurfaceView.this.canvas);
                            BaseSurfaceView.this.onFrameDrawFinish();
                        } catch (Throwable ignored) {
                        }
                        throw t;
                    }
                    // Posting runs even after a caught Exception, so the locked canvas is
                    // released, and errors here are swallowed so they cannot stop the loop.
                    try {
                        BaseSurfaceView.this.unlockCanvasAndPost(BaseSurfaceView.this.canvas);
                        BaseSurfaceView.this.onFrameDrawFinish();
                    } catch (Throwable ignored) {
                    }
                }
                DrawHandler handler = BaseSurfaceView.this.drawHandler;
                // A null handler means stopDrawThread has run, so the loop ends here.
                if (handler != null) {
                    synchronized (BaseSurfaceView.this) {
                        // Removing first keeps at most one copy of this runnable queued, even if
                        // onWindowVisibilityChanged has just posted one.
                        handler.removeCallbacks(this);
                        handler.postDelayed(this, (long) BaseSurfaceView.this.frameDuration);
                    }
                }
            }
        }

        private DrawRunnable() {
        }
    }

    /**
     * Handler bound to the draw thread's looper; it adds no message handling of its own and is
     * used only to post and cancel DrawRunnable.
     */
    public class DrawHandler extends Handler {

        public static transient volatile IpChange $ipChange;

        public DrawHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            IpChange ipChange = $ipChange;
            if (ipChange instanceof IpChange) {
                ipChange.ipc$dispatch("handleMessage.(Landroid/os/Message;)V", new Object[]{this, message});
            } else {
                super.handleMessage(message);
            }
        }

        /**
         * Routes to Handler.handleMessage according to the hash code of methodName; any other name
         * throws InstantReloadException.
         */
        public static Object ipc$super(DrawHandler handler, String methodName, Object... args) {
            switch (methodName.hashCode()) {
                case 673877017:
                    handler.super$handleMessage((Message) args[0]);
                    return null;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodName, Integer.valueOf(methodName.hashCode()),
                            "com/taobao/movie/android/app/oscar/ui/homepage/frame/BaseSurfaceView$a"));
            }
        }

        private void super$handleMessage(Message message) {
            super.handleMessage(message);
        }
    }
}
