/*
 * Plays a horizontal sprite sheet as a looping animation on a surface. setBitmap slices the sheet
 * into 284-pixel-wide frames on a background HandlerThread and fills the shared frames list. start
 * sets frameIndex to 0 and asks the base class to begin drawing. Each onFrameDraw call clears the
 * canvas and paints one frame scaled to the view, wrapping back to frame 0. stop and destroy set
 * frameIndex back to INVALID_INDEX, and destroy also quits the decode thread and empties frames.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;

import com.android.alibaba.ip.runtime.InstantReloadException;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.utils.CommonUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.Logger;

@Deprecated
public class FrameSurfaceView extends BaseSurfaceView {
    /**
     * When this holds an IpChange, every method forwards its call to ipc$dispatch with a signature
     * string and its arguments, and skips its own body.
     */
    public static transient volatile IpChange $ipChange;
    /**
     * 子线程名称
     */
    public static final String DECODE_THREAD_NAME = "DecodingThread";
    public static final int INFINITE = -1;
    /**
     * Sentinel for "not playing": isStart is false while frameIndex holds it.
     */
    public static final int INVALID_INDEX = Integer.MAX_VALUE;
    private int frameWidth, frameHeight;
    private int frameIndex = INVALID_INDEX;
    /**
     * Written by DecodeRunnable on the decode thread and read by the drawing code; the
     * copy-on-write list lets both sides use it without extra locking.
     */
    private List<Bitmap> frames = new CopyOnWriteArrayList<>();
    private int frameCount;
    private Paint paint = new Paint();
    private Rect destRect = new Rect();
    private Rect srcRect;
    /**
     * 雪碧图
     */
    private Bitmap sourceBitmap;
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private DecodeRunnable decodeRunnable;
    /**
     * Starts true, so onFrameDraw draws nothing until start runs.
     */
    private boolean stopped = true;




    public FrameSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FrameSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameSurfaceView(Context context) {
        super(context);
    }

    @Override
    public void init() {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("init.()V", new Object[]{this});
        } else {
            // The decode thread is only created here; startDecoding starts it the first time a
            // bitmap arrives.
            super.init();
            decodeThread = new HandlerThread(DECODE_THREAD_NAME);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right,
            int bottom) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onLayout.(ZIIII)V", new Object[]{this, new Boolean(changed),
                    new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)});
        } else {
            super.onLayout(changed, left, top, right, bottom);
            // The destination covers the whole view, so each 284-pixel frame is scaled to the
            // view's width and height.
            destRect.set(0, 0, getWidth(), getHeight());
        }
    }

    @Override
    public int getDefaultWidth() {
        IpChange ipChange = $ipChange;
        // Both default sizes are 0 until setBitmap has run updateFrameSize.
        return ipChange instanceof IpChange ? ((Number) ipChange.ipc$dispatch("getDefaultWidth.()I", new Object[]{this})).intValue() : frameWidth;
    }

    @Override
    public int getDefaultHeight() {
        IpChange ipChange = $ipChange;
        return ipChange instanceof IpChange ? ((Number) ipChange.ipc$dispatch("getDefaultHeight.()I", new Object[]{this})).intValue() : frameHeight;
    }

    @Override
    public void onFrameDrawFinish() {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onFrameDrawFinish.()V", new Object[]{this});
        }
    }

    public void setDuration(int duration) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("setDuration.(I)V", new Object[]{this, new Integer(duration)});
        } else {
            setFrameDuration(duration);
        }
    }

    public void setBitmap(Bitmap bitmap) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("setBitmap.(Landroid/graphics/Bitmap;)V", new Object[]{this, bitmap});
        } else if (bitmap != null && !bitmap.isRecycled()) {
            this.sourceBitmap = bitmap;
            // Must run before startDecoding, because DecodeRunnable reads frameCount and
            // sourceBitmap when it is constructed.
            updateFrameSize();
            startDecoding();
        }
    }

    public void start() {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("start.()V", new Object[]{this});
        } else if (this.sourceBitmap != null) {
            frameIndex = 0;
            stopped = false;
            Logger.log("显示", "start");
            startDrawThread();
        }
    }


    private void updateFrameSize() {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("a.()V", new Object[]{this});
        } else {
            // Frame count is the sheet width divided by 284, rounded down: a 1500-pixel sheet
            // gives 5 frames and its last 80 pixels are never shown; a sheet narrower than 284
            // gives 0 frames and nothing is drawn.
            frameWidth = 284;
            frameHeight = sourceBitmap.getHeight();
            frameCount = sourceBitmap.getWidth() / 284;
            srcRect = new Rect(0, 0, frameWidth, frameHeight);
            requestLayout();
        }

    }


    /**
     * 开始将背景图裁切成多个图片，并放入frames中
     */
    private void startDecoding() {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("b.()V", new Object[]{this});
        } else {
            // destroy sets decodeThread to null, so a bitmap set after destroy gets a fresh
            // thread.
            if (decodeThread == null) {
                decodeThread = new HandlerThread(DECODE_THREAD_NAME);
            }
            if (decodeHandler != null) {
                // Drops a decode for an earlier bitmap that is still queued, so the newest sheet
                // is the one that gets sliced.
                decodeHandler.removeCallbacks(decodeRunnable);
            }
            decodeRunnable = new DecodeRunnable(frameCount);
            // A HandlerThread can only be started once, so it is started only when not yet alive.
            if (decodeThread != null && !decodeThread.isAlive()) {
                decodeThread.start();
            }
            if (decodeHandler == null) {
                // getLooper blocks until the just-started thread has prepared its looper; the
                // handler is kept and reused until destroy clears it.
                decodeHandler = new Handler(decodeThread.getLooper());
            }
            decodeHandler.post(decodeRunnable);
        }
    }

    @Override
    public Bitmap getBitmap() {
        IpChange ipChange = $ipChange;
        return ipChange instanceof IpChange ? (Bitmap)ipChange.ipc$dispatch("getBitmap.()Landroid/graphics/Bitmap;", new Object[]{this}) : sourceBitmap;
    }


    public void stop() {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("stop.()V", new Object[]{this});
        } else {
            // Setting INVALID_INDEX makes isStart false, so onFrameDraw only clears the canvas
            // while stopped is still false.
            frameIndex = INVALID_INDEX;
            stopDrawThread();
            stopped = true;
        }
    }

    public void destroy() {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("destroy.()V", new Object[]{this});
        } else {
            frameIndex = INVALID_INDEX;
            stopDrawThread();
            // Removes a queued decode before the thread quits so it cannot run later.
            if (decodeHandler != null) {
                decodeHandler.removeCallbacks(decodeRunnable);
            }
            if (decodeThread != null) {
                decodeThread.quit();
                decodeThread = null;
            }
            frames.clear();
            // Cleared together with decodeThread so the next startDecoding builds both again on a
            // new looper.
            decodeHandler = null;
            stopped = true;
        }
    }

    @Override
    public void onFrameDraw(Canvas canvas) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onFrameDraw.(Landroid/graphics/Canvas;)V", new Object[]{this, canvas});
        } else if (stopped) {
            if (!CommonUtils.isEmpty(this.frames)) {
                this.frames.clear();
            }
        } else {
            // The clear comes first so the previous frame does not show through a frame with
            // transparent pixels.
            clearCanvas(canvas);
            if (isStart()) {
                if (!isIndexAtEnd()) {
                    drawFrame(canvas);
                } else {
                    // With frameCount 5, frames 0 to 4 are drawn and frameIndex reaches 5; the
                    // next call sees the end, resets to 0 and draws frame 0 again.
                    loopFrames();
                    drawFrame(canvas);
                }
            }
        }
    }

    /**
     * 展示frames中的一部分
     */
    private void drawFrame(Canvas canvas) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("a.(Landroid/graphics/Canvas;)V", new Object[]{this, canvas});
        } else if (frameIndex >= frames.size()) {
            resetFrameIndex();
        } else {
            Bitmap bitmap = frames.get(frameIndex);
            if (bitmap != null) {
                // srcRect is always (0, 0, 284, height), the full area of a sliced frame.
                canvas.drawBitmap(bitmap, srcRect, destRect, paint);
                frameIndex++;
            }
        }
    }


    private void loopFrames() {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("c.()V", new Object[]{this});
        } else {
            resetFrameIndex();
        }
    }

    private void resetFrameIndex() {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("d.()V", new Object[]{this});
        } else {
            this.frameIndex = 0;
        }
    }

    private boolean isIndexAtEnd() {
        IpChange ipChange = $ipChange;
        // True once frameIndex reaches frameCount, which is also true at once when frameCount is
        // 0.
        return ipChange instanceof IpChange ? ((Boolean)ipChange.ipc$dispatch("e.()Z", new Object[]{this})).booleanValue() : frameIndex < frameCount ? false : true;
    }

    public boolean isStart() {
        IpChange ipChange = $ipChange;
        return ipChange instanceof IpChange ? ((Boolean)ipChange.ipc$dispatch("isStart.()Z", new Object[]{this})).booleanValue() : frameIndex != INVALID_INDEX;
    }

    /**
     * 清除画布
     */
    private void clearCanvas(Canvas canvas) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("b.(Landroid/graphics/Canvas;)V", new Object[]{this, canvas});
        } else {
            // CLEAR mode erases everything already on the canvas to transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawPaint(paint);
            // SRC mode stays on the shared paint so drawBitmap replaces pixels instead of blending
            // with them.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        }
    }

    public boolean isDestroy() {
        IpChange ipChange = $ipChange;
        // Returns the stopped flag, so it is also true before start and after a plain stop, not
        // only after destroy.
        return ipChange instanceof IpChange ? ((Boolean) ipChange.ipc$dispatch("isDestroy.()Z", new Object[]{this})).booleanValue() : stopped;
    }

    public static Object ipc$super(FrameSurfaceView view, String methodName, Object... args) {
        try {
            // Dispatches on the hash of the method name: the two known hashes call super$onLayout
            // or super$init, which reach the base class methods the overrides replace.
            switch (methodName.hashCode()) {
                case -244855388:
                    view.super$onLayout((Boolean) args[0], ((Number) args[1]).intValue(), ((Number) args[2]).intValue(),
                            ((Number) args[3]).intValue(), ((Number) args[4]).intValue());
                    break;
                case 267248023:
                    view.super$init();
                    break;
                default:
                    // Any other name fails with InstantReloadException naming the method, its hash
                    // and this class.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodName, Integer.valueOf(methodName.hashCode()),
                            "com/taobao/movie/android/app/oscar/ui/homepage/frame/FrameSurfaceView"));
            }
            return null;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave without a throws clause; the
     * RuntimeException return type only lets callers write throw rethrow$(e).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Slices the sheet it captured into count frames and replaces the contents of frames.
     */
    public class DecodeRunnable implements Runnable {
        public static transient volatile IpChange $ipChange;
        public int count;
        /**
         * Captured when the runnable is built, so a later setBitmap does not change the sheet this
         * run slices.
         */
        private final Bitmap source = sourceBitmap;

        public DecodeRunnable(int count) {
            this.count = count;
        }

        @Override
        public void run() {
            IpChange ipChange = $ipChange;
            if (ipChange instanceof IpChange) {
                ipChange.ipc$dispatch("run.()V", new Object[]{this});
            } else {
                // Cleared first so frames from an earlier sheet never mix with the new ones.
                frames.clear();

                if (source != null) {
                    for (int i = 0; i < count; i++) {
                        // Frame i starts at x = i * 284; with count 3 the offsets are 0, 284 and
                        // 568, and count from updateFrameSize keeps every slice inside the sheet's
                        // width.
                        Bitmap bitmap = Bitmap.createBitmap(source, i * 284, 0, 284, source.getHeight());
                        frames.add(bitmap);
                    }
                }
            }
        }
    }

    private void super$onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    private void super$init() {
        super.init();
    }

}
