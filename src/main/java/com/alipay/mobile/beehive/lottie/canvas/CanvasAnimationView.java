/*
 * Plays an animation whose frames are strings of canvas commands. JSON text is parsed into a frame
 * list plus canvas size and frame rate, and the view is sized inside its parent. setAnimation then
 * installs the frames, draws the first one and replays any calls made before frames existed.
 * During playback a per-tick runnable takes the current frame from FrameManager, runs it and asks
 * for the next tick, then advances the index. FrameManager shares the repeat counter, playing flag
 * and listener hub with the view. Attach, detach and visibility callbacks pause playback and
 * resume it through flags.
 */
package com.alipay.mobile.beehive.lottie.canvas;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.alibaba.mobile.canvas.view.CanvasDrawFrameCallback;
import com.alibaba.mobile.canvas.view.CanvasRenderListener;
import com.alipay.android.phone.lottie.LottieListener;
import com.alipay.android.phone.lottie.okio.Okio;
import com.alipay.android.phone.lottie.parser.moshi.JsonReader;
import com.alipay.mobile.beehive.lottie.player.LottieHelper;
import com.alipay.mobile.beehive.lottie.util.LogUtils;
import com.alipay.mobile.beehive.lottie.util.MultiThreadUtils;
import com.alipay.mobile.canvas.antmation.CanvasAntmationView;
import com.alipay.mobile.common.logging.LogCatLog;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CanvasAnimationView extends CanvasAntmationView {
    private static final String TAG = "CanvasAnimation";
    /**
     * Multiplied by currentFr to get the render fps; results outside 1..60 fall back to 60.
     */
    float mSpeed = 1.0f;
    /**
     * Source frame rate from the JSON "fr" key, kept so setSpeed can recompute the render fps
     * later.
     */
    private int currentFr = 0;                            //当前动画fps
    private boolean mWasAnimatingWhenDetached = false;    //detach之前是否正在播放动画
    /**
     * Set when a play is requested while hidden, or when hiding pauses playback;
     * onVisibilityChanged replays and clears it once shown.
     */
    private boolean wasAnimatingWhenNotShown = false;
    /**
     * Becomes true on the first setAnimation; until then onVisibilityChanged does nothing.
     */
    private boolean isInitialized = false;
    /**
     * The number of times the animation repeats
     */
    private int repeatCount = 0; //单次播放
    /**
     * Extra passes still allowed; FrameManager.advanceFrame decrements it at each wrap, and
     * playAnimation reloads it from repeatCount.
     */
    private int playCount;               //剩余重复次数
    private LottieListener<Throwable> errorListener = null;
    private CanvasRenderListener renderListener;
    CanvasDrawFrameCallback drawFrameCallback = null;
    private FrameManager mFrameManager;
    /**
     * Calls made before frames were set, replayed once by setAnimation; pause, stop and cancel
     * drop them.
     */
    private final List<LazyTask> lazyCanvasTasks = new ArrayList<>();
    private boolean mIsPlaying = false;
    private boolean mIsReverse = false;
    private ScheduleRunnable mScheduleRunnable;
    /**
     * Receives the start, end, update, repeat and cancel notifications from the frame loop; the
     * listeners added through this view are registered on it.
     */
    private CanvasAnimator mAnimator;

    /**
     * Once set, the frame loop returns without rendering, and nothing here clears the flag again.
     */
    public void setInitFailed() {
        initFailed = true;
    }

    private boolean initFailed = false;

    public CanvasAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWasAnimatingWhenDetached = false;
        mFrameManager = new FrameManager();
        mScheduleRunnable = new ScheduleRunnable();
        mAnimator = new CanvasAnimator();
        //set default range
        mAnimator.setFloatValues(0, 1);
    }

    public void removeAllAnimatorListeners() {
        mAnimator.removeAllListeners();
    }

    public void setErrorListener(LottieListener<Throwable> errorListener) {
        this.errorListener = errorListener;
    }

    public void setDrawFrameCallback(CanvasDrawFrameCallback drawFrameCallback) {
        this.drawFrameCallback = drawFrameCallback;
    }

    public CanvasAnimationView(Context context) {
        this(context, null);
    }

    /**
     * 执行每一帧
     */
    private void execFrame(String frameData, final Runnable runnable) {
        if (mFrameManager.isFirstFrame()) {
            LogUtils.i(TAG, "firstFrame playing...");
            mAnimator.notifyStart(mIsReverse);
        }
        if (mFrameManager.isLastFrame()) {
            mAnimator.notifyEnd(mIsReverse);
        }
        mAnimator.notifyUpdate();
        if (frameData == null) {
            mIsPlaying = false;
            LogUtils.i(TAG, " frame is null");
        } else {
            execCanvasStringCommandAndSwap(frameData, drawFrameCallback);
            if (runnable != null)
                requestAnimationFrame(runnable);
        }
    }

    /**
     * canvas的初始化命令都包含在frames里
     */
    public void setAnimation(List<String> frames) {
        // The same list instance is ignored, so queued tasks are not replayed a second time.
        if (mFrameManager.frames == frames)
            return;
        mFrameManager.setFrames(frames);
        //set frame as default
        if (frames != null && frames.size() > 0) {
            // Draws frame 0 at once so the view shows something before playback starts.
            forceRenderCurrentFrame(frames.get(0));
        }
        isInitialized = true;
        // Iterates over a copy because a task may re-queue itself if frames is empty. The clear
        // below then drops any re-queued tasks.
        for (LazyTask lazyCanvasTask : new ArrayList<>(lazyCanvasTasks)) {
            lazyCanvasTask.onFramesReady(frames);
            lazyCanvasTasks.remove(lazyCanvasTask);
        }
        lazyCanvasTasks.clear();
    }

    public void setAnimationJson(final String jsonName) {
        // Parsing runs off the UI thread; setAnimationJsonSync hands setAnimation back to the main
        // thread itself.
        MultiThreadUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                setAnimationJsonSync(jsonName);
            }
        });
    }

    public void setAnimationJsonSync(final String jsonName) {
        // The argument is read as the JSON text itself, encoded with the platform default charset.
        InputStream inputStream = new ByteArrayInputStream(jsonName.getBytes());
        JsonReader jsonReader = JsonReader.of(Okio.buffer(Okio.source(inputStream)));
        int w = 0, h = 0, fr = 0;
        List<String> frames = null;
        try {
            jsonReader.beginObject();
            // Only the top-level keys fr, w, h and canvas are read; any other value is skipped,
            // and a repeated key overwrites the earlier one.
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                switch (nextName) {
                    case "fr":
                        fr = jsonReader.nextInt();
                        break;
                    case "w":
                        w = jsonReader.nextInt();
                        break;
                    case "h":
                        h = jsonReader.nextInt();
                        break;
                    case "canvas":
                        frames = LottieHelper.prepareFrames(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
        } catch (Exception e) {
            onError(e);
            LogUtils.e(TAG, "error lottie -> " + jsonName);
            return;
        } finally {
            try {
                jsonReader.close();
            } catch (Exception ignored) {
            }
        }
        // All three must be positive; for example, a missing "fr" leaves 0 and the load is
        // rejected.
        if (w <= 0 || h <= 0 || fr <= 0) {
            LogUtils.e(TAG, "w,h,fr may not set");
            onError(new Exception("Canvas宽高值不正确"));
            return;
        }
        if (frames == null) {
            LogUtils.e(TAG, "Canvas frames is not set");
            onError(new Exception("Canvas frames is not set"));
            return;
        }
        setCanvasParams(w, h, fr);
        final List<String> readyFrames = frames;
        // setAnimation changes view state and the lazy task list, so it runs on the main looper,
        // either directly or posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setAnimation(readyFrames);
        } else {
            MultiThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setAnimation(readyFrames);
                }
            });
        }
    }

    /**
     * 初始化canvas动画时宽高和frame per second
     */
    public void setCanvasParams(final int width, final int height, final int currentFr) {
        LogCatLog.i(TAG, "setCanvasParams,w=" + width + ",h=" + height + ",fr=" + currentFr);
        // Stored before the posted UI work so that setSpeed can use it even before that work runs.
        this.currentFr = currentFr;
        MultiThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setCanvasDimension(width, height);
                // Example: speed 1.5 × fr 30 gives 45; speed 3 × 30 gives 90, clamped to 60; speed
                // 0 gives 0, which also becomes 60.
                int fps = (int) (mSpeed * currentFr);
                if (fps <= 0 || fps > 60) {//限制fps
                    fps = 60;
                }
                setRenderFps(fps);
                // The parent must be a ViewGroup. If it has not been measured yet, sizing waits
                // for a global layout pass.
                ViewGroup layoutParent = (ViewGroup) getParent();
                if (layoutParent != null && layoutParent.getMeasuredHeight() > 0) {
                    int viewWidth = layoutParent.getMeasuredWidth();
                    int viewHeight = layoutParent.getMeasuredHeight();
                    setCanvasLayoutParams(viewWidth, viewHeight, width, height);
                } else {
                    final ViewTreeObserver observer = getViewTreeObserver();
                    if (observer.isAlive()) {
                        // The listener removes itself only after the parent reports a non-zero
                        // height, so it runs on every layout pass until then.
                        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                ViewGroup layoutParent = (ViewGroup) getParent();
                                int viewWidth = layoutParent.getMeasuredWidth();
                                int viewHeight = layoutParent.getMeasuredHeight();
                                if (viewHeight > 0) {
                                    setCanvasLayoutParams(viewWidth, viewHeight, width, height);
                                    if (getViewTreeObserver().isAlive()) {
                                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    }
                                }
                            }
                        });

                    }
                }
            }
        });
    }

    /**
     * 设置canvasview在layout中layout_width和layout_height
     */
    final void setCanvasLayoutParams(int viewWidth, int viewHeight, int width, int height) {
        // The parent size goes in as widthOne/heightOne and the canvas size as
        // viewWidth/viewHeight, so the result is the canvas size scaled. The cast requires a
        // FrameLayout parent's params.
        int[] size = zoomCanvas(viewWidth, viewHeight, width, height);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        lp.width = size[0];
        lp.height = size[1];
        lp.gravity = Gravity.CENTER;
        requestLayout();
    }

    /**
     * With no frames the call is queued. Otherwise the index moves to the progress, and the frame
     * is drawn at once only while stopped; during playback the next tick renders from the new
     * index.
     */
    public void setProgress(final float progress) {
        if (mFrameManager.frames == null || mFrameManager.frames.isEmpty()) {
            lazyCanvasTasks.add(new LazyTask() {
                @Override
                public void onFramesReady(List<String> frames) {
                    setProgress(progress);
                }
            });
            return;
        }
        // Example: 100 frames and progress 0.5 give index 50; progress 1.0 gives 100, clamped to
        // 99.
        mFrameManager.setProgress2(progress);
        final String frameData = mFrameManager.getCurrentFrame();
        if (!mIsPlaying && !TextUtils.isEmpty(frameData)) {
            forceRenderCurrentFrame(frameData);
        }
    }

    /**
     * Draws one frame through the superclass render task without touching the index or the
     * listeners.
     */
    private void forceRenderCurrentFrame(final String frameData) {
        postRenderTask(new Runnable() {
            @Override
            public void run() {
                execCanvasStringCommandAndSwap(frameData, drawFrameCallback);
            }
        });
    }

    /**
     * Computed as index / frame count, so the last of 100 frames reports 0.99, not 1.
     */
    public float getProgress() {
        return mFrameManager.getProgress2();
    }

    /**
     * 播放动画
     */
    public void playAnimation() {
        if (mFrameManager.frames == null || mFrameManager.frames.isEmpty()) {
            lazyCanvasTasks.add(new LazyTask() {
                @Override
                public void onFramesReady(List<String> frames) {
                    playAnimation();
                }
            });
            return;
        }

        // Each play reloads the repeat budget, so a new play gets the full count again.
        playCount = repeatCount;
        // A hidden view only remembers the request; onVisibilityChanged starts it once shown.
        if (!isShown()) {
            wasAnimatingWhenNotShown = true;
            return;
        }
        // While already playing, only the index is rewound, so a second tick loop is never
        // scheduled.
        if (mIsPlaying) {
            //already playing
            LogCatLog.i(TAG, "playAnimation,reset : mIsPlaying=" + mIsPlaying);
            this.mFrameManager.resetToMinFrame();
        } else {
            // A pass that ended at or past the max restarts from the min; a paused pass resumes
            // from its current index.
            if (this.mFrameManager.getFrameIndex() >= this.mFrameManager.maxFrameIndex) {
                this.mFrameManager.resetToMinFrame();
            }
            startAnimation();
            mIsPlaying = true;
            LogCatLog.i(TAG, "playAnimation,scheduleNextFrame : mIsPlaying=" + mIsPlaying);
            this.requestAnimationFrame(this.mScheduleRunnable);
        }
    }

    /**
     * The range stays in effect for later plain playAnimation calls; setFrames resets only the
     * max.
     */
    public void playAnimation(final int startFrame, final int endFrame) {
        if (mFrameManager.frames == null || mFrameManager.frames.isEmpty()) {
            lazyCanvasTasks.add(new LazyTask() {
                @Override
                public void onFramesReady(List<String> frames) {
                    playAnimation(startFrame, endFrame);
                }
            });
            return;
        }
        mFrameManager.setFrameRange(startFrame, endFrame);
        mFrameManager.resetToMinFrame();
        playAnimation();
    }

    public void playAnimation(final float startProgress, final float endProgress) {
        if (mFrameManager.frames == null || mFrameManager.frames.isEmpty()) {
            lazyCanvasTasks.add(new LazyTask() {
                @Override
                public void onFramesReady(List<String> frames) {
                    playAnimation(startProgress, endProgress);
                }
            });
            return;
        }
        // Example: 100 frames with 0.2..0.5 gives indices 20..50.
        mFrameManager.setProgressRange(startProgress, endProgress);
        mFrameManager.resetToMinFrame();
        playAnimation();
    }

    /**
     * 暂停动画
     */
    @Override
    public void pauseAnimation() {
        // Clears both resume flags so a paused view does not restart on reattach or show. The
        // frame index is kept.
        lazyCanvasTasks.clear();
        mIsPlaying = false;
        mWasAnimatingWhenDetached = false;
        wasAnimatingWhenNotShown = false;
        super.pauseAnimation();
    }

    @Override
    public void stopAnimation() {
        lazyCanvasTasks.clear();
        wasAnimatingWhenNotShown = false;
        mIsPlaying = false;
        this.mFrameManager.resetToMinFrame();
        LogUtils.i(TAG, "stopAnimation.. current frame index = " + mFrameManager.getFrameIndex());
        super.stopAnimation();
        setProgress(0f);
    }

    /**
     * Milliseconds computed as frame count × 1000 / render fps; for example, 60 frames at 30 fps
     * gives 2000.
     */
    public int getDuration() {
        // frames.size()*frame/fps
        // frame = 1000;
        return (mFrameManager.frames.size() * 1000) / getRenderFps();
    }

    public boolean isAnimating() {
        return mIsPlaying;
    }

    /**
     * 取消动画
     */
    public void cancelAnimation() {
        // Unlike stopAnimation, the index is not rewound and no frame is redrawn; listeners get a
        // cancel notification.
        lazyCanvasTasks.clear();
        mIsPlaying = false;
        mAnimator.cancel();
        mAnimator.notifyCancel();
        super.stopAnimation();
    }

    public void setSpeed(float speed) {
        this.mSpeed = speed;
        // Same clamp as setCanvasParams; before any params are set currentFr is 0, so the fps
        // becomes 60.
        int fps = (int) (mSpeed * currentFr);
        if (fps <= 0 || fps > 60) {
            fps = 60;
        }
        LogUtils.i(TAG, "current fps is " + fps + " fps bigger than 60 will force to 60");
        setRenderFps(fps);
    }

    public float getSpeed() {
        return mSpeed;
    }

    /**
     * 设置动画重复次数，默认播放一次
     * -1表示无限次数
     */
    public void setRepeatCount(int count) {
        LogUtils.i(TAG, "set repeat count = " + count);
        // Counts extra passes: 0 plays once, and 2 plays three times. -1 maps to
        // Integer.MAX_VALUE; other negatives are stored unchanged.
        this.playCount = count == -1 ? Integer.MAX_VALUE : count;
        this.repeatCount = this.playCount;
    }


    public void addAnimatorListener(Animator.AnimatorListener listener) {
        mAnimator.addListener(listener);
    }

    public void addAnimatorUpdateListener(ValueAnimator.AnimatorUpdateListener updateListener) {
        mAnimator.addUpdateListener(updateListener);
    }

    public void removeAnimatorListener(Animator.AnimatorListener listener) {
        mAnimator.removeListener(listener);
    }

    private class ScheduleRunnable implements Runnable {
        @Override
        public void run() {
            // One frame per tick. When advanceFrame ends playback, the already requested tick
            // returns here.
            if (!mIsPlaying || initFailed) {
                return;
            }
            final String frame = mFrameManager.getFrameIfAvailable();
            execFrame(frame, this);
            mFrameManager.advanceFrame();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes playback that detaching cancelled; cancel kept the index, so it continues unless
        // it had reached the max.
        if (this.mWasAnimatingWhenDetached) {
            this.mWasAnimatingWhenDetached = false;
            this.playAnimation();
        }
        // Restores the listener that onDetachedFromWindow removed.
        super.setRenderListener(renderListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (this.mIsPlaying) {
            this.cancelAnimation();
            this.mWasAnimatingWhenDetached = true;
        }
        super.setRenderListener(null);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        // Visibility changes before any frames arrive are ignored; play calls made in that period
        // are already queued tasks.
        if (!isInitialized) {
            return;
        }
        if (isShown()) {
            if (wasAnimatingWhenNotShown) {
                playAnimation();
                wasAnimatingWhenNotShown = false;
            }
        } else {
            if (isAnimating()) {
                // pauseAnimation clears wasAnimatingWhenNotShown, so the flag must be set after
                // it.
                pauseAnimation();
                wasAnimatingWhenNotShown = true;
            }
        }
    }

    /**
     * 根据canvas尺寸和view尺寸适应性计算缩放值
     */
    private int[] zoomCanvas(int widthOne, int heightOne, int viewWidth, int viewHeight) {
        // Picks a ratio of parent size to canvas size and applies it to the canvas. Example:
        // parent 300x400, canvas 600x600; width gap 300 > height gap 200, so scale 0.5 gives
        // 300x300. Parent 1080x400, canvas 600x800 takes the third branch: 400/800 = 0.5 gives
        // 300x400.
        float scale;
        if (widthOne > viewWidth && heightOne > viewHeight) {//widthOne和heightOne大于viewWidth和viewHeight，缩小尺寸
            if (widthOne - viewWidth < heightOne - viewHeight) {//差值较小的作为缩放值
                scale = widthOne / (float) viewWidth;
            } else {
                scale = heightOne / (float) viewHeight;
            }
        } else if (widthOne < viewWidth && heightOne < viewHeight) {//widthOne和heightOne小于viewWidth和viewHeight，加大尺寸
            if (viewWidth - widthOne > viewHeight - heightOne) {
                scale = widthOne / (float) viewWidth;
            } else {
                scale = heightOne / (float) viewHeight;
            }
        } else if (widthOne >= viewWidth && heightOne < viewHeight) {
            scale = heightOne / (float) viewHeight;
        } else if (widthOne < viewWidth && heightOne >= viewHeight) {
            scale = widthOne / (float) viewWidth;
        } else {
            // Reached when one side matches exactly and the other is at least as large; the canvas
            // size is returned unscaled.
            return new int[]{viewWidth, viewHeight};
        }
        return new int[]{(int) Math.ceil(viewWidth * scale), (int) Math.ceil(viewHeight * scale)};
    }

    /**
     * Without a listener the error is dropped. From setAnimationJson this runs on the background
     * thread.
     */
    private void onError(Throwable e) {
        if (errorListener != null) {
            errorListener.onResult(e);
        }
    }

    /**
     * The tasks here ignore the argument and simply repeat the original public call.
     */
    interface LazyTask {
        void onFramesReady(List<String> frames);
    }

    /**
     * Tracks an inclusive playback range [minFrameIndex, maxFrameIndex] and the current index.
     * Through the outer instance it reads and changes playCount, mIsPlaying and mAnimator.
     */
    class FrameManager {
        private List<String> frames = new ArrayList<>();
        private String currentFrameData;
        /**
         * 最小播放帧
         */
        private int minFrameIndex = 0;
        /**
         * 最大播放帧
         */
        private int maxFrameIndex = 0;
        /**
         * 当前播放帧
         */
        private int frameIndex = 0;

        /**
         * Frame count at the last setFrames; used to clamp ranges.
         */
        private int frameCount = 0;

        void setFrames(List<String> frames) {
            this.frames = frames;
            // Only the max is reset to the last index; minFrameIndex and frameIndex keep their old
            // values.
            this.maxFrameIndex = this.frames.size() - 1;
            this.frameCount = frames.size();
        }

        /**
         * Returns null past the range end when the repeat budget is negative, or when the index is
         * outside the list; execFrame then stops playback.
         */
        public String getFrameIfAvailable() {
            if (this.frames == null || !hasMoreFrames()) {
                return null;
            }
            if (frameIndex < 0 || frameIndex > frames.size() - 1) {
                return null;
            }
            currentFrameData = frames.get(frameIndex);
            return currentFrameData;
        }

        private boolean hasMoreFrames() {
            // True before the range's last frame, or at any point while the repeat budget is
            // non-negative.
            return this.frameIndex + 1 <= this.maxFrameIndex || CanvasAnimationView.this.playCount >= 0;
        }

        private void advanceFrame() {
            int nextValue = this.frameIndex + 1;
            // Example: range 0..9 with index 9 gives next 10, which wraps to 0 if a repeat is
            // left; otherwise playback stops with the index left at 9.
            if (nextValue >= this.maxFrameIndex + 1) {
                nextValue = this.minFrameIndex;

                //repeat
                if (CanvasAnimationView.this.playCount > 0) {//普通播放次数
                    CanvasAnimationView.this.playCount--;
                    this.frameIndex = nextValue;
                    CanvasAnimationView.this.mAnimator.notifyRepeat();
                } else {
                    CanvasAnimationView.this.mIsPlaying = false;
                }
            } else {
                this.frameIndex = nextValue;
            }
        }


        boolean isFirstFrame() {
            return !isFramesEmpty() && frameIndex == 0;
        }

        public boolean isLastFrame() {
            return !isFramesEmpty() && frameIndex == frames.size() - 1;
        }

        private boolean isFramesEmpty() {
            return this.frames == null || this.frames.size() == 0;
        }

        public int getFrameIndex() {
            return this.frameIndex;
        }

        /**
         * Checks only for emptiness, so callers must keep frameIndex inside the list.
         */
        String getCurrentFrame() {
            if (frames != null && !frames.isEmpty()) {
                currentFrameData = frames.get(frameIndex);
                return currentFrameData;
            }
            return null;
        }

        public float getProgress2() {
            return frameToProgress(this.frameIndex);
        }

        public void setFrameIndex(int frameIndex) {
            this.frameIndex = frameIndex;
        }

        public void setProgress2(float progress) {
            int frame = progressToFrame(progress);
            // Clamps into the list bounds, not into the min/max range.
            frame = Math.max(0, Math.min(frame, frames.size() - 1));
            this.setFrameIndex(frame);
        }

        void setFrameRange(int minFrame, int maxFrame) {
            // Example: 50 frames with range (40, 80) gives 40..49; with (60, 80) the min exceeds
            // 49 and collapses to 49..49.
            this.minFrameIndex = Math.max(1 * minFrame, 0);
            this.maxFrameIndex = Math.min(1 * maxFrame, frameCount - 1);
            if (this.minFrameIndex > this.maxFrameIndex) {
                this.minFrameIndex = this.maxFrameIndex;
            }
            LogUtils.i("FrameManager", "minFrameIndex = " + minFrameIndex + " maxFrameIndex = " + maxFrameIndex);
        }

        void setProgressRange(float startProgress, float endProgress) {
            this.minFrameIndex = Math.max(1 * progressToFrame(startProgress), 0);
            this.maxFrameIndex = Math.min(1 * progressToFrame(endProgress), frameCount - 1);
            if (this.minFrameIndex > this.maxFrameIndex) {
                this.minFrameIndex = this.maxFrameIndex;
            }
            LogUtils.i("FrameManager", "minFrameIndex = " + minFrameIndex + " maxFrameIndex = " + maxFrameIndex);
        }

        private int progressToFrame(float progress) {
            if (frames == null || frames.isEmpty()) {
                return 0;
            }
            // Truncates toward zero: 0.999 × 100 gives 99; an empty list gives 0.
            int frame = (int) (this.frames.size() * progress);
            LogUtils.i("FrameManager", "progress[" + progress + "] + to frame = " + frame);
            return frame;
        }

        private float frameToProgress(int frame) {
            if (frames == null || frames.size() == 0) {
                return 0f;
            }
            return frame / (float) this.frames.size();
        }

        public void resetToMinFrame() {
            this.frameIndex = this.minFrameIndex;
        }
    }

    @Override
    public void setRenderListener(CanvasRenderListener renderListener) {
        this.renderListener = renderListener;
        super.setRenderListener(renderListener);
    }
}
