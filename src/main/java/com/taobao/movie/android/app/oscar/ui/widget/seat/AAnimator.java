package com.taobao.movie.android.app.oscar.ui.widget.seat;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.animation.Interpolator;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

import unnamed.AnimationStep;
import unnamed.FloatHistory;

/**
 * Drives a FloatHistory from startValue to endValue over duration ms, re-posting step() on a
 * Handler until the last cycle ends; a chained animator is started and stopped along with this
 * one.
 */
public class AAnimator {

    /**
     * A listener interface that's called when calculating the animation value.
     */
    public static interface UpdateListener {

        /**
         * Notification of the new value of the animation.
         *
         * @param animator The animation object with the new value you can get from.
         */
        void onUpdate(AAnimator animator);

    }

    /**
     * A listener interface that receives the lifecycle events of an animation:
     * start, end and manual stop.
     */
    public static interface AnimatorListener {

        /**
         * Notification of the beginning of the animation.
         *
         * @param animator The animation that the listener is associated with.
         */
        void onStart(AAnimator animator);

        /**
         * Notification that the animation has finished all of its cycles.
         *
         * @param animator The animation that the listener is associated with.
         */
        void onEnd(AAnimator animator);

        /**
         * Notification that the animation was stopped manually.
         *
         * @param animator The animation that the listener is associated with.
         */
        void onStop(AAnimator animator);


    }

    /**
     * When true, every step logs the normalized time and the interpolated value.
     */
    private boolean debug = false;
    /** Current state of the animation. */
    protected FloatHistory target;

    /** Start value of the target during animation. */
    protected float startValue;

    /** End value of the target during animation. */
    protected float endValue;

    /** Duration of one cycle of the animation. */
    private long duration;

    /** Current elapsed time of the animation. */
    protected long elapsedTime;

    /** Animator listener used for {@link AnimatorListener} stuff. */
    protected AnimatorListener listener;
    private UpdateListener updateListener;
    private AAnimator nextAnimator;

    /**
     * Created with no Looper argument, so it binds to the constructing thread's Looper; every
     * later step() runs on that thread, which must have a Looper.
     */
    Handler handler = new Handler();

    public static enum REPEAT_MODE {
        /** In reset mode, each cycle starts fresh from the start value. */
        RESTART,
        /**
         * In reverse mode, each two cycles run in the positive/negative direction,
         * then swapping the start value/end value and doing the same thing.
         */
        REVERSE
    }

    /** Type of cycling behavior for the animation. */
    private REPEAT_MODE repeatMode = REPEAT_MODE.RESTART;
    /** Number times the animation should be repeated. */
    private int repeatCount;
    /**
     * Counts steps, not milliseconds, during which the cycle clock keeps being pushed forward; it
     * is reloaded from repeatDelay for each cycle.
     */
    private int delayCount;
    /**
     * Cycles still to run after the current one; 0 means the current cycle is the last, so
     * repeatCount 2 gives three cycles.
     */
    private int remainingRepeats;
    private int repeatDelay;
    /** Start time of the animation in the current cycle. */
    private long startTime;
    /** Time delay offset in the current cycle for the start time of the animation. */
    private long timeOffset;
    /**
     * If {@code false} (default value), then stop the animator and do not change any other values.
     * Otherwise the target is set back to {@link AAnimator#startValue} when the animation ends.
     */
    private boolean restoreStartValue = false;
    /** Flag to know if the animation is currently in progress. */
    private boolean running;
    /** Interpolator applied to the normalized time. */
    private Interpolator interpolator;

    public AAnimator(){
    }

    public void setAnimatorListener(AnimatorListener listener){
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        this.listener = listener;
    }

    public void setUpdateListener(UpdateListener listener){
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        this.updateListener = listener;
    }

    /**
     * Set up how to animate the value.
     *
     * @param targetValue Where the animated value will be placed.
     * @param startValue The start value.
     * @param endValue The end value.
     * @param duration The time of the animation progress.
     */
    public void setup(FloatHistory targetValue, float startValue, float endValue, long duration) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        this.startValue = startValue;
        this.endValue = endValue;
        this.duration = duration;
        this.target = targetValue;
    }

    private long currentTime() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return SystemClock.uptimeMillis();
    }
    /**
     * Starts the animation.
     */
    public void start() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Counters are reloaded from the configured values, so calling start() again restarts from
        // the first cycle.
        handler.removeCallbacksAndMessages(null);
        running = true;
        elapsedTime = 0;
        startTime = currentTime();
        delayCount = repeatDelay;
        remainingRepeats = repeatCount;
        notifyStart();

        // The chained animator starts at the same moment as this one, not after this one ends.
        if(nextAnimator != null){
            nextAnimator.start();
        }

        // The first frame runs synchronously, so onUpdate fires and the target holds its first
        // value before start() returns.
        step();
    }

    /**
     * Stops the animation.
     */
    public void stop() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // onStop fires before running is cleared, and before the chained animator is stopped.
        notifyStop();

        if(nextAnimator != null){
            nextAnimator.stop();
        }

        running = false;
    }

    /**
     * Calls {@link AnimatorListener#onStart(AAnimator)} callback if currently
     * supported. Used for bookkeeping of the animation when it starts or resumes.
     */
    protected void notifyStart() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (listener != null) {
            listener.onStart(this);
        }
    }

    /**
     * Calls {@link AnimatorListener#onEnd(AAnimator)} callback if currently
     * supported. Used for bookkeeping of the animation when it finishes.
     */
    protected void notifyEnd() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // running is already false when onEnd is delivered.
        running = false;
        if (listener != null) {
            listener.onEnd(this);
        }
    }

    protected void notifyUpdate(){
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if(updateListener != null){
            updateListener.onUpdate(this);
        }
    }

    /**
     * Calls {@link AnimatorListener#onStop(AAnimator)} callback if currently
     * supported. Used for bookkeeping of the animation when it is stopped.
     */
    protected void notifyStop() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (listener != null) {
            listener.onStop(this);
        }
    }

    /** True between start() and stop() or the end of the last cycle. */
    public boolean isRunning() {
        return running;
    }

    public void setNextAnimator(AAnimator nextAnimator) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        this.nextAnimator = nextAnimator;
    }

    /**
     * One frame. setup() and setInterpolator() must have been called first, because target and
     * interpolator are dereferenced here.
     */
    public void step(){
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // While the repeat delay lasts, the cycle start is moved to now, so the fraction stays
        // near 0 and the cycle only begins advancing after delayCount steps.
        if(delayCount != 0){
            delayCount --;
            // reset startTime if we haven't reached the repeat delay yet
            startTime = currentTime();
        }
        float fraction;
        if(debug){
            Log.i("AAnimator","NormalizedTime is : "+getNormalizedTime());
        }
        fraction = getNormalizedTime();
        // The fraction is clamped to [0, 1] because the normalized time keeps growing past 1 once
        // the duration has elapsed.
        if (fraction < 0) {
            fraction = 0;
        }
        if (fraction > 1) {
            fraction = 1;
        }
        float interpolation = interpolator.getInterpolation(fraction);
        if (debug) {
            Log.i("AAnimator", "interpolation is " + interpolation);
        }
        // Linear mix, for example start 0, end 100 and interpolation 0.25 give 25.
        target.setValue(startValue + interpolation*(endValue - startValue));

        notifyUpdate();

        // Exact float equality works because the clamp above sets the fraction to exactly 1 once
        // the duration has passed.
        if(fraction == 1.0f) {
            // This is the last cycle, so the method returns without re-posting, and the loop ends
            // here.
            if (remainingRepeats == 0) {
                if (restoreStartValue) {
                    target.setValue(startValue);
                }

                notifyEnd();
                return;
            }
            remainingRepeats--;
            // Both modes reset the clock and the delay; REVERSE also swaps the endpoints so the
            // next cycle runs back the other way.
            if (repeatMode == REPEAT_MODE.RESTART) {
                elapsedTime = 0;
                startTime = currentTime();
                delayCount = repeatDelay;

			} else if (repeatMode == REPEAT_MODE.REVERSE) {
                elapsedTime = 0;
                startTime = currentTime();
                delayCount = repeatDelay;
				float temp = startValue;
				startValue = endValue;
				endValue = temp;
            }
        }

        // The next frame is about 10 ms later, plus however long the handler takes to run it.
        handler.postDelayed(new AnimationStep(this), 10);

    }

    /**
     * Gets the normalized time of the animation. This is between 0 and 1 while the current
     * cycle runs, but can be larger once the duration has passed.
     * @return Current normalized time.
     */
    public float getNormalizedTime() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Elapsed ms over duration, for example started at 1000, now 1150 and duration 300 give
        // 0.5. A zero duration yields 0 instead of dividing by zero.
        return duration != 0 ? (float) (currentTime() - (timeOffset + startTime)) / duration : 0;
    }


    /**
     * Sets an interpolator that controls the smoothness of the animator. The interpolation indicates
     * how rapid the change of the animated object will make.
     *
     * @param interpolator Specify an interpolator to control the animation behavior.
     */
    public void setInterpolator(Interpolator interpolator){
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        this.interpolator = interpolator;
    }



}
