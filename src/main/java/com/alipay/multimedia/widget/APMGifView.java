/*
 * Plays an animated image in an ImageView by rendering each frame into one shared bitmap with a
 * native decoder. init resolves the path, builds the decoder, sizes the bitmap and shows it
 * through bitmapDrawable. startAnimation then schedules a RefreshTask that renders the next frame,
 * invalidates the view and reschedules itself after the frame delay. Pause and stop mark that task
 * stopped, and stop also releases the decoder; attach, detach and foreground callbacks restart or
 * stop playback. Decoder, bitmap and flags are shared with the scheduler thread under the view's
 * monitor, and with asyncSwitch the main thread hands work to the scheduler and waits up to
 * timeWait ms for it.
 */
package com.alipay.multimedia.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alipay.alipaylogger.Log;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.multimedia.io.FileUtils;
import com.alipay.multimedia.io.IOUtils;
import com.alipay.multimedia.io.PathUtils;
import com.alipay.multimedia.widget.config.ConfigManager;
import com.alipay.multimedia.widget.config.GifConf;
import com.alipay.multimedia.widget.mgr.BgManager;
import com.alipay.multimedia.widget.utils.AppUtils;
import com.alipay.multimedia.widget.utils.SandBoxUtils;
import com.alipay.streammedia.mmengine.MMNativeException;
import com.alipay.streammedia.mmengine.picture.gif.GifDecoder;
import com.alipay.streammedia.mmengine.picture.gif.GifParseResult;
import com.alipay.xmedia.common.biz.thread.TaskService;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class APMGifView extends ImageView implements FgListener {
    private static final String TAG = "APMGifView";

    /**
     * assets开头
     */
    public static final String ASSET_SCHEMA = "file:///[asset]/";
    /**
     * GIF解码成功
     */
    public static final int RET_SUCCESS = 0;
    /**
     * 首帧解码器初始化错误
     */
    public static final int RET_INIT_DECODER_ERROR = -1;
    /**
     * 帧渲染错误错误
     */
    public static final int RET_DECODER_NULL = -2;
    /**
     * gif太大错误
     */
    public static final int RET_GIF_ZERO_SIDE = -3;
    /**
     * 当前播放未启动
     */
    public static final int VIEW_STATE_UNINIT = 0;
    /**
     * 当前播放初始化完成，但未播放
     */
    public static final int VIEW_STATE_INIT = 1;
    /**
     * 当前播放已经开始
     */
    public static final int VIEW_STATE_ATTACHED = 2;
    /**
     * 当前播放已经结束
     */
    public static final int VIEW_STATE_DETACHED = 3;

    /**
     * Hand-off between the caller and a scheduled task: the task stores resultCode and notifies,
     * and the caller waits on the same lock for at most the given milliseconds.
     */
    static class AsyncResult {
        private AsyncResult() {
        }

        final Object lock = new Object();
        int resultCode = -1;

        public void lockNotify() {
            synchronized (lock) {
                lock.notify();
            }
        }

        public void syncWait(int timeWait) throws InterruptedException {
            synchronized (lock) {
                lock.wait(timeWait);
            }
        }
    }

    static {
        // Native libraries are loaded once when the class loads; a failure is only logged, so
        // later decoder calls throw and init reports RET_INIT_DECODER_ERROR.
        try {
            GifDecoder.loadLibrariesOnce(new LibraryLoader() {
                @Override
                public void loadLibrary(String library) {
                    System.loadLibrary(library);
                }
            });
        } catch (Throwable e) {
            Log.e(TAG, "load library error", e);
        }
    }

    /**
     * When move to foreground, should re-start GIF
     */
    private AtomicBoolean moveToFgPending = new AtomicBoolean(false);
    /**
     * Millisecond limits for the first render: over 300 at frame index 0, or 3000 or more at any
     * index, force-stops playback; init replaces both from config.
     */
    private int decodeTimeThreshold = 300;
    private int decodeTimeFrameThreshold = 3000;
    private boolean handlerSwitch = false;
    /**
     * Volatile because generateDecoder may assign it on the scheduler thread while the main thread
     * reads it.
     */
    volatile GifDecoder decoder = null;
    private volatile boolean animating = false;
    private volatile boolean paused = false;
    /**
     * Single render target reused for every frame; bitmapDrawable wraps it, so each render changes
     * what the view draws.
     */
    private Bitmap bitmap = null;

    private volatile RefreshTask refreshTask = null;

    //录播参数

    private String path = null;
    /**
     * Stays -1 until init; startAnimation's auto-init and the re-attach restart both require a
     * positive value.
     */
    private int bufferSize = -1;
    /**
     * A positive count means finite loops, for which attach and detach neither start nor stop
     * playback.
     */
    private int loopCount = -1;
    Drawable bitmapDrawable;
    Drawable defaultDrawable = new ColorDrawable(Color.TRANSPARENT);
    /**
     * Reset to true by init; RefreshTask clears it on its first run so the decode-time check
     * applies to one render only.
     */
    private AtomicBoolean firstFrame = new AtomicBoolean(true);//第一帧

    /**
     * Set by RefreshTask when decoding is too slow or background play ran too long; while set,
     * startAnimation and pause do nothing, until init or onMoveToFg clears it.
     */
    private boolean forceStopPlayAnimation = false;

    /**
     * Only the single-argument constructor leaves this UNINIT; the other constructors start at
     * INIT.
     */
    private int viewState = VIEW_STATE_UNINIT;
    /**
     * the max side limit
     */
    private int maxSide;
    /**
     * the max area limit
     */
    private int maxArea;
    /**
     * Kept open while the decoder reads through the pipe path built from its descriptor; closed by
     * releasePfd when the decoder is released.
     */
    private ParcelFileDescriptor pfd = null;
    private boolean checkBitmap = false;
    private boolean asyncSwitch = false;
    private boolean pauseAsyncSwitch = false;
    /**
     * Shared by generateDecoder and startAnimation, so resultCode holds whichever of them last
     * wrote it.
     */
    AsyncResult asyncResult = new AsyncResult();
    private int timeWait = 500;

    private OnErrorListener errorListener;
    private boolean initBitmapSync = false;
    /**
     * Default limit of 180000 ms of background playback before RefreshTask force-stops; replaced
     * by init from config.
     */
    private long maxAnimPlayTime = 3 * 60 * 1000;
    private TaskScheduleService taskScheduleService = null;
    private GifViewLogging viewLogging;

    /**
     * Each constructor registers for background/foreground callbacks; onDetachedFromWindow
     * unregisters and a later attach registers again.
     */
    public APMGifView(Context context) {
        super(context);
        BgManager.get().registerCallback(this);
    }

    public APMGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewState = VIEW_STATE_INIT;
        BgManager.get().registerCallback(this);
    }

    public APMGifView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        viewState = VIEW_STATE_INIT;
        BgManager.get().registerCallback(this);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public APMGifView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        viewState = VIEW_STATE_INIT;
        BgManager.get().registerCallback(this);
    }

    /**
     * Holds the view's monitor, the one RefreshTask renders under, so the bitmap is not
     * reconfigured during a render.
     */
    private synchronized Bitmap obtainBitmapSync() {
        return obtainBitmap();
    }

    /**
     * With asyncSwitch on the main thread, the decoder is built on the scheduler and the caller
     * waits up to timeWait ms, returning whatever the field holds then, or null if the task has
     * not finished; otherwise it is built inline and native errors propagate to init.
     */
    private GifDecoder generateDecoder(final String path, final int bufferSize, final int loopCount) throws MMNativeException {
        if (asyncSwitch && AppUtils.isMainThread()) {
            scheduleTask(new Runnable() {
                @Override
                public void run() {
                    try {
                        decoder = GifDecoder.generateGifDecoder(path, bufferSize, loopCount);
                    } catch (Throwable t) {
                        Log.e(TAG, "generateDecoder error", t);
                    } finally {
                        asyncResult.resultCode = null == decoder ? -1 : 1;
                        asyncResult.lockNotify();
                    }
                }
            }, 0);
            try {
                asyncResult.syncWait(timeWait);
            } catch (InterruptedException e) {
                Log.e(TAG, "generateDecoder async timeout", e);
            }
            return decoder;
        }
        return GifDecoder.generateGifDecoder(path, bufferSize, loopCount);
    }

    private String extractPath(String originPath) {
        String result;
        if (!TextUtils.isEmpty(originPath) && originPath.startsWith(ASSET_SCHEMA)) {
            String path = originPath.substring(ASSET_SCHEMA.length());
            Context context = getContext();
            File assetFile = new File(context.getCacheDir(), new File(path).getName());
            if (!assetFile.exists() || !assetFile.isFile()) {
                AssetManager assets = context.getAssets();
                InputStream is = null;
                try {
                    is = assets.open(path);
                    FileUtils.safeCopyToFile(is, assetFile);
                } catch (Throwable t) {
                    Log.e(TAG, "fromAssets error", t);
                } finally {
                    IOUtils.closeQuietly(is);
                }
            }
            result = assetFile.getAbsolutePath();
        } else {
            result = PathUtils.trimFilePath(originPath);
        }
        Log.d(TAG, "extractPath " + originPath + " -> " + result);
        return result;
    }

    private void notifyError(int type, String message) {
        if (this.errorListener != null) {
            this.errorListener.onError(type, message, null);
        }
    }

    /**
     * setImageDrawable must run on the main thread, so other threads post it to the view.
     */
    private void setDrawableOnMain(final Drawable drawable) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            setImageDrawable(drawable);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    setImageDrawable(drawable);
                }
            });
        }
    }

    /**
     * Zero or negative counts become -1, e.g. 0 becomes -1, so only positive values mean finite
     * loops.
     */
    private void fixLoopCount(Options options) {
        if (null == options) {
            return;
        }
        if (options.loopCount <= 0) {
            options.loopCount = -1;
        }
    }

    /**
     * @param delayed in milliseconds
     */
    private void scheduleTask(Runnable command, long delayed) {
        // handlerSwitch routes tasks to the animation scheduler; otherwise the framework's
        // scheduled executor is used, looked up once on first need.
        if (this.handlerSwitch) {
            animationSchedule(command, delayed);
            return;
        }
        if (taskScheduleService == null) {
            taskScheduleService = LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        }
        taskScheduleService.acquireScheduledExecutor().schedule(command, delayed, TimeUnit.MILLISECONDS);
    }

    /**
     * On the main thread with asyncSwitch the stop runs on the scheduler, keeping decoder release
     * off the main thread; otherwise it runs inline.
     */
    private void stopAnimationDispatch(final boolean autoDetach) {
        if (this.asyncSwitch && AppUtils.isMainThread()) {
            scheduleTask(new Runnable() {
                @Override
                public void run() {
                    stopAnimationInner(autoDetach);
                }
            }, 0L);
        } else {
            stopAnimationInner(autoDetach);
        }

    }

    /**
     * maxSide takes precedence over maxArea and zero disables a limit; e.g. maxSide 0, maxArea
     * 1000000 and a 1200 x 900 image gives 1080000, which exceeds it.
     */
    private boolean isSizeExceeded(int width, int height) {
        if (maxSide > 0) {
            return width > maxSide || height > maxSide;
        } else if (maxArea > 0) {
            return width * height > maxArea;
        }
        return false;
    }

    /**
     * Sizes the shared bitmap to the decoder's frame, or 0 x 0 if the size query fails; init has
     * already rejected zero sizes before calling this.
     */
    private Bitmap obtainBitmap() {
        long start = System.currentTimeMillis();
        int width = 0;
        int height;
        try {
            width = this.decoder.getWidth();
            height = this.decoder.getHeight();
        } catch (MMNativeException e) {
            height = 0;
            Log.d(TAG, "obtainBitmap get width and height error");
        }
        boolean reuseBitmap = true;
        boolean reuseBitmapConf = ConfigManager.get().getGifConfig().reuseBitmap == 1;
        // Reuse in place needs reuse enabled, a mutable bitmap, API 19 and an allocation of at
        // least width*height*4 bytes, e.g. 100 x 100 needs 40000.
        if (reuseBitmapConf && this.bitmap != null && this.bitmap.isMutable() && Build.VERSION.SDK_INT >= 19 && (long) (width * height * 4) <= this.bitmap.getAllocationByteCount()) {
            this.bitmap.reconfigure(width, height, Bitmap.Config.ARGB_8888);
            reuseBitmap = true;
        } else if (reuseBitmapConf) {
            if (this.bitmap == null || !this.bitmap.isMutable() || this.bitmap.getWidth() != width || this.bitmap.getHeight() != height) {
                this.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                reuseBitmap = false;
            }
        } else {
            this.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            reuseBitmap = false;
        }
        // Cleared to transparent so no previous image shows before the first frame is rendered.
        this.bitmap.eraseColor(0);
        long cost = System.currentTimeMillis() - start;
        viewLogging.recordInitBitmap(cost, reuseBitmap);
        if (ConfigManager.get().getGifConfig().isEnableDebugLog()) {
            Log.d(TAG, "obtainBitmap reuseBitmapConf: " + reuseBitmapConf + ", reuse: " + reuseBitmap +
                    ", bitmapInfo: [w: " + this.bitmap.getWidth() + ", h: " + this.bitmap.getHeight() + ", config: " + this.bitmap.getConfig() + "], cost: " + cost);
        }
        return this.bitmap;
    }

    /**
     * A content URI is opened as a descriptor kept in pfd, and the path becomes a pipe path for it
     * when the descriptor is positive; other paths pass through unchanged.
     */
    private String resolveContentUri(String path) {
        if (SandBoxUtils.isContentUriPath(path)) {
            this.pfd = SandBoxUtils.openParcelFileDescriptor(Uri.parse(path));
            if (pfd.getFd() > 0) {
                path = SandBoxUtils.genPipePath(pfd.getFd());
            }
        }
        return path;
    }

    private void animationSchedule(Runnable runnable, long delayMillis) {
        TaskService.INS.animationSchedule(runnable, delayMillis);
    }

    /**
     * Acts when animating or when autoDetach is set; a paused view still counts as animating, so
     * stopping works during a pause too.
     */
    private void stopAnimationInner(boolean autoDetach) {
        Log.d(TAG, "stopAnimationInner path=" + this.path);
        synchronized (APMGifView.this) {
            if (this.animating || autoDetach) {
                if (this.refreshTask != null) {
                    // The task is marked under the same monitor its run checks, so a run already
                    // scheduled returns without rendering.
                    this.refreshTask.stopped = true;
                    this.refreshTask = null;
                }

                if (this.decoder != null) {
                    try {
                        decoder.release();
                    } catch (MMNativeException e) {
                        Log.e(TAG, "stopAnimationInner release error", e);
                    } finally {
                        releasePfd();
                    }
                }

                this.decoder = null;
                this.animating = false;
                this.paused = false;
                if (this.viewLogging != null) {
                    this.viewLogging.submitRemote();
                }
            }
        }
    }

    /**
     * Returns 0 when force-stopped or after pausing, and -4 when not animating or already paused;
     * the decoder is kept, so startAnimation resumes without init.
     */
    final int pauseAnimationInner() {
        synchronized (this) {
            Log.d(TAG, "pauseAnimation animating=" + this.animating + ";paused=" + this.paused + ";forceStopPlayAnimation=" + this.forceStopPlayAnimation);
            if (this.forceStopPlayAnimation) {
                return 0;
            }
            if (this.animating && !this.paused) {
                if (this.viewLogging != null) {
                    this.viewLogging.recordPause();
                }
                if (this.refreshTask != null) {
                    this.refreshTask.stopped = true;
                    this.refreshTask = null;
                }
                this.paused = true;
                return 0;
            }
            return -4;
        }
    }

    private void showDefaultDrawable() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            setImageDrawable(defaultDrawable);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    setImageDrawable(defaultDrawable);
                }
            });
        }
    }

    /**
     * The descriptor is only closed on API 16 and above.
     */
    private void releasePfd() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            IOUtils.closeQuietly(pfd);
            pfd = null;
        }
    }

    /**
     * Subclasses return true to stop a re-attach from restarting playback.
     */
    protected boolean ignoreAutoStartOnAttach() {
        return false;
    }

    public int init(String path) {
        return init(path, 4096);
    }

    public int init(String path, int bufferSize) {
        Options options = new Options();
        options.bufferSize = bufferSize;
        return init(path, options);
    }

    /**
     * Returns -7 for an empty path, -3 for zero or oversized frames, -1 for any throwable and 0 on
     * success; only the -1 case notifies the error listener.
     */
    public int init(final String path, final Options options) {
        fixLoopCount(options);
        final GifConf gifConfig = ConfigManager.get().getGifConfig();
        if (gifConfig.isEnableDebugLog()) {
            Log.d(TAG, "init path: " + path + ", options: " + options);
        }
        this.path = extractPath(path);
        this.bufferSize = options.bufferSize;
        this.loopCount = options.loopCount;
        this.decodeTimeThreshold = gifConfig.decodeTimeThreshold;
        this.decodeTimeFrameThreshold = gifConfig.decodeTimeFrameThreshold;
        this.checkBitmap = gifConfig.checkBitmap();
        this.asyncSwitch = gifConfig.checkAsyncSwitch();
        this.pauseAsyncSwitch = gifConfig.pauseAsyncSwitch();
        this.timeWait = gifConfig.timeWait;
        this.maxAnimPlayTime = gifConfig.maxAnimPlayTime;
        this.handlerSwitch = gifConfig.handlerSwitch();
        this.initBitmapSync = gifConfig.initBitmapSync();

        try {
            //先停止之前的动画
            stopAnimationInner(true);

            final long begin = System.currentTimeMillis();
            this.viewLogging = new GifViewLogging();
            this.viewLogging.recordAllInit(true);
            this.firstFrame.set(true);
            this.forceStopPlayAnimation = false;
            this.viewLogging.recordPath(getContext(), this.path);
            this.viewLogging.recordInit(true);

            if (TextUtils.isEmpty(this.path)) {
                return -7;
            }
            // resolveContentUri may open pfd here, which every failure path below closes via
            // releasePfd.
            this.decoder = generateDecoder(resolveContentUri(this.path), options.bufferSize, options.loopCount);
            this.viewLogging.recordInit(false);
            int width = decoder.getWidth();
            int height = decoder.getHeight();
            this.viewLogging.recordResolution(width, height);
            this.viewLogging.setFormat(decoder.getType());

            // e.g. with setMaxLimit(512, 0), a 600 x 400 frame is rejected because 600 exceeds
            // 512.
            if (0 == width || 0 == height || isSizeExceeded(width, height)) {
                Log.e(TAG, "init error~~~~ path: " + path + ", gif is too big, w:" + width + ", h: " + height);

                if (this.decoder != null) {
                    this.decoder.release();
                }
                this.decoder = null;
                releasePfd();

                showDefaultDrawable();

                viewLogging.recordInitState(RET_GIF_ZERO_SIDE);
                return RET_GIF_ZERO_SIDE;
            }

            if (this.decoder != null) {
                // The synchronized variant takes the view's monitor so the bitmap is not reshaped
                // while a RefreshTask renders.
                if (this.initBitmapSync) {
                    obtainBitmapSync();
                } else {
                    obtainBitmap();
                }
                // A new drawable is made per init; RefreshTask compares the view's drawable with
                // this instance to decide whether to restore it.
                this.bitmapDrawable = new BitmapDrawable(getResources(), this.bitmap);
                setDrawableOnMain(this.bitmapDrawable);
            }
            viewLogging.recordInitState(RET_SUCCESS);
            if (gifConfig.isEnableDebugLog()) {
                Log.d(TAG, "init path: " + path + ", opts: " + options + ", format:" + this.viewLogging.getFormat() + ", init success, cost: " + (System.currentTimeMillis() - begin));
            }
            return RET_SUCCESS;
        } catch (Throwable t) {
            Log.e(TAG, "init error, path: " + path + ", opts: " + options, t);
            // Recorded up to three times; the native error code, and -6 for out of memory, replace
            // the generic code.
            viewLogging.recordInitState(RET_INIT_DECODER_ERROR, t.getMessage());
            if (t instanceof MMNativeException) {
                viewLogging.recordInitState(((MMNativeException) t).getCode(), t.getMessage());
            }
            if (t instanceof OutOfMemoryError) {
                viewLogging.recordInitState(-6, t.getMessage());
            }

            if (this.decoder != null) {
                try {
                    this.decoder.release();
                } catch (MMNativeException e) {
                    Log.e(TAG, "release error", t);
                } finally {
                    releasePfd();
                }
            }
            this.decoder = null;

            showDefaultDrawable();

            notifyError(RET_INIT_DECODER_ERROR, "init decoder error");
            return RET_INIT_DECODER_ERROR;
        } finally {
            // Runs after the early returns too, so the init timing is closed on every path.
            if (this.viewLogging != null) {
                this.viewLogging.recordAllInit(false);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detach unregistered the callback, so it is registered again only when returning from the
        // detached state.
        if (VIEW_STATE_DETACHED == this.viewState) {
            BgManager.get().registerCallback(this);
        }
        if (!TextUtils.isEmpty(path)) {
            Log.d(TAG, "onAttachedToWindow path:" + this.path + ";viewState=" + this.viewState + ";mBufferSize=" + this.bufferSize + ";drawable=" + this);
        }
        //APMGifView没有设置infinite，不做处理
        if (loopCount > 0 || ignoreAutoStartOnAttach()) {
            return;
        }

        // Restarts only when returning from a detach after init stored a path and buffer size; the
        // first attach never starts playback itself.
        if (VIEW_STATE_DETACHED == this.viewState && !TextUtils.isEmpty(this.path) && this.bufferSize > 0) {
            startAnimation();
        }

        // Not reached when loopCount is positive or auto-start is ignored, so the state stays as
        // it was then.
        this.viewState = VIEW_STATE_ATTACHED;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!TextUtils.isEmpty(path)) {
            Log.d(TAG, "onDetachedFromWindow path:" + path + ";viewState=" + this.viewState + ";loopCount=" + this.loopCount + ";drawable=" + this);
        }
        //APMGifView没有设置infinite，不做处理
        if (this.loopCount > 0) {
            return;
        }

        // Stops only if attached and a decoder exists. The callback is registered again when the
        // view is re-attached.
        if (VIEW_STATE_ATTACHED == this.viewState && decoder != null) {
            stopAnimationDispatch(true);
        }
        // Marked detached even when nothing was stopped, so the next attach can restart playback.
        this.viewState = VIEW_STATE_DETACHED;
        BgManager.get().unregisterCallback(this);
    }

    @Override
    public void onMoveToFg() {
        // Acts only if RefreshTask stopped playback for running too long in the background; it
        // clears the force flag and restarts after 5 ms.
        if (this.moveToFgPending.compareAndSet(true, false)) {
            this.forceStopPlayAnimation = false;
            scheduleTask(new Runnable() {
                @Override
                public void run() {
                    startAnimation();
                }
            }, 5L);
        }
    }

    public int pauseAnimation() {
        if (this.pauseAsyncSwitch && AppUtils.isMainThread()) {
            scheduleTask(new Runnable() {
                @Override
                public void run() {
                    pauseAnimationInner();
                }
            }, 0L);
            // The result is predicted from the flags before the task runs, matching
            // pauseAnimationInner: -4 when not force-stopped and not animating or already paused,
            // else 0.
            return !this.forceStopPlayAnimation && (!this.animating || this.paused) ? -4 : 0;
        } else {
            return pauseAnimationInner();
        }
    }

    public void setDefaultDrawable(Drawable drawable) {
        defaultDrawable = drawable;
    }

    /**
     * Read by init through isSizeExceeded, so limits set after init apply from the next init.
     */
    public void setMaxLimit(int maxSide, int maxArea) {
        this.maxSide = maxSide;
        this.maxArea = maxArea;
    }

    public void setOnErrorListener(OnErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    /**
     * With asyncSwitch on the main thread it waits up to timeWait ms and returns whatever
     * resultCode holds after the wait.
     */
    public int startAnimation() {
        if (this.asyncSwitch && AppUtils.isMainThread()) {
            this.scheduleTask(new Runnable() {
                @Override
                public void run() {
                    asyncResult.resultCode = startAnimation(true);
                    asyncResult.lockNotify();
                }
            }, 0);

            try {
                this.asyncResult.syncWait(timeWait);
            } catch (Exception e) {
                Log.e(TAG, "startAnimation async error!!!");
            }

            return this.asyncResult.resultCode;
        }
        return startAnimation(true);
    }

    /**
     * Starts only when not animating or paused, and not force-stopped; in every other case it
     * returns 0 without doing anything.
     */
    public int startAnimation(boolean autoInit) {
        Log.d(TAG, "startAnimation path=" + this.path + ";autoInit=" + autoInit + ";animating=" + this.animating + ";paused=" + this.paused);
        synchronized (this) {
            if ((!this.animating || this.paused) && !this.forceStopPlayAnimation) {
                if (autoInit && decoder == null) {
                    if (TextUtils.isEmpty(this.path) || this.bufferSize <= 0) {
                        Log.e(TAG, "startAnimation error, you should init first! mPath: " + path + ", mBufferSize: " + this.bufferSize);
                        return -7;
                    }
                    // Re-init goes through init(path, bufferSize), which uses the default Options
                    // loop count of -1; an init returning -3 leaves decoder null and yields
                    // RET_DECODER_NULL below.
                    if (init(this.path, this.bufferSize) == RET_INIT_DECODER_ERROR) {
                        return RET_INIT_DECODER_ERROR;
                    }
                }

                if (decoder == null) {
                    return RET_DECODER_NULL;
                }

                // A new task per start, since pause and stop mark the previous one stopped and
                // drop it.
                refreshTask = new RefreshTask();
                this.scheduleTask(refreshTask, 0L);
                animating = true;
                paused = false;
                return RET_SUCCESS;
            } else {
                return RET_SUCCESS;
            }
        }
    }

    public void stopAnimation() {
        Log.d(TAG, "stopAnimationInner path=" + path);
        // Clears the pending foreground restart so an explicit stop is not undone by onMoveToFg.
        moveToFgPending.compareAndSet(true, false);
        stopAnimationDispatch(true);
    }

    public interface OnErrorListener {
        void onError(int type, String message, Bundle bundle);
    }

    public static final class Options {
        public int loopCount = -1;
        public int bufferSize = 4096;

        @Override
        public String toString() {
            return "Options{" +
                    "loopCount=" + loopCount +
                    ", bufferSize=" + bufferSize +
                    '}';
        }
    }

    /**
     * Runs on the scheduler under the view's monitor, rendering one frame per run and rescheduling
     * itself while frames succeed.
     */
    class RefreshTask implements Runnable {
        boolean stopped = false;

        @Override
        public void run() {
            synchronized (APMGifView.this) {
                if (this.stopped || decoder == null) {
                    return;
                }
                long start = System.currentTimeMillis();
                GifParseResult res;
                try {
                    // With checkBitmap on, a missing or recycled bitmap ends the task without
                    // rescheduling and with animating still set.
                    if (checkBitmap && (bitmap == null || bitmap.isRecycled())) {
                        Log.d(TAG, "RefreshTask check bitmap fail");
                        return;
                    }
                    res = decoder.renderNextFrame(bitmap);
                } catch (Exception e) {
                    Log.e(TAG, "RefreshTask render error, path: " + path, e);
                    // This runs off the main thread, so the stop runs inline and re-enters the
                    // monitor this thread already holds.
                    stopAnimationDispatch(false);
                    return;
                }
                int time = (int) (System.currentTimeMillis() - start);
                if (null != res) {
                    viewLogging.recordDecodeState(res.getCode());
                    viewLogging.recordDecode(time, res.getDelay(), res.getFrameIndex());
                } else {
                    viewLogging.recordDecodeState(-5);
                }

                //第一帧时，判断解码时间
                if (firstFrame.compareAndSet(true, false)) {
                    // e.g. a 350 ms first render at index 0 stops; 350 ms at a later index
                    // continues; 3000 ms stops whatever the index.
                    if ((time > decodeTimeThreshold && null != res && res.getFrameIndex() == 0)
                            || time >= decodeTimeFrameThreshold) {
                        Log.d(TAG, "RefreshTask decodeTime: " + time + ", timeThreshold: " + decodeTimeThreshold + ", path: " + path + ", auto stop");
                        viewLogging.recordAutoStopAnimation();
                        forceStopPlayAnimation = true;
                        stopAnimationDispatch(false);
                        return;
                    }
                } else {
                    //解码后再判断前后台，确保只有第一帧之后的前后台切换，才能自动停止解码编码
                    if (BgManager.isNeedForceStop(maxAnimPlayTime)) {
                        // moveToFgPending is set so onMoveToFg restarts playback when the app
                        // returns to the foreground.
                        forceStopPlayAnimation = true;
                        moveToFgPending.set(true);
                        stopAnimationDispatch(false);
                        viewLogging.recordAutoStopAnimation();
                        Log.d(TAG, "RefreshTask force stop by over max play time on background " + maxAnimPlayTime);
                        return;
                    }
                }

                // Code 100 ends the loop without rescheduling, and animating stays true, so
                // startAnimation then returns 0 without restarting.
                if (null != res && res.getCode() == 100) {
                    Log.d(TAG, "RefreshTask path: " + path + ", loop end");
                } else if (null != res && (res.getCode() == 0 || MMNativeException.NativeExceptionCode.ONLY_ONE_FRAME_IN_GIF.getIndex() == res.getCode())) {
                    // A single-frame result ends the task without rescheduling.
                    if (res.getCode() == MMNativeException.NativeExceptionCode.ONLY_ONE_FRAME_IN_GIF.getIndex()) {
                        Log.e(TAG, "RefreshTask path:" + path + ", fail to render 1, res: " + res + ", code: " + res.getCode());
                        return;
                    }
                    // If another drawable, such as the default one, has replaced bitmapDrawable,
                    // it is restored on the main thread instead of invalidating.
                    if (getDrawable() == bitmapDrawable) {
                        postInvalidate();
                    } else {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                setImageDrawable(bitmapDrawable);
                            }
                        });
                    }
                    // A frame delay of 0 is treated as 100 ms, e.g. delay 0 reschedules after 100
                    // and delay 40 after 40.
                    scheduleTask(this, res.getDelay() == 0 ? 100 : res.getDelay());
                } else {
                    // Any other code, or no result, shows the default drawable and ends the task,
                    // logging -5 when there is no result.
                    Log.e(TAG, "RefreshTask path:" + path + ", fail to render 0, res: " + res + ", code: " + (null != res ? res.getCode() : -5));
                    showDefaultDrawable();
                }
            }
        }
    }
}
