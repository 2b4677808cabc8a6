/*
 * Shows a flip-gesture icon whose motion-sensor helper reports tilt angles and flip events back to
 * it as its OnFlipActionListener. start creates the helper once and starts it, pause and detaching
 * release it, resume and attaching start it again, and destroy stops it, drops it and clears the
 * bitmap and flip callback. Angle changes pass straight to the inherited MotionCallback. Flip
 * events are filtered by visibility, window focus and a debounce window, then go to the
 * MotionCallback and the FlipInteractiveCallback.
 */
package com.youku.ad.motion.icon;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youku.ad.motion.MotionCallback;
import com.youku.ad.motion.protocol.SensitivityProfile;
import com.youku.ad.motion.sensor.InteractType;
import com.youku.ad.motion.sensor.OnFlipActionListener;

import unnamed.MotionSensitivityProfile;
import unnamed.MotionSensorHelper;

public class FlipIconView extends InteractiveIconView implements OnFlipActionListener {

    private static final String TAG = "FlipIconView";

    /** Debounce window to suppress rapid-fire flip triggers from sensor noise. */
    private static final long FLIP_DEBOUNCE_MS = 1000L;

    @Nullable
    private MotionSensorHelper mSensorHelper;

    @Nullable
    private MotionSensitivityProfile mSensitivity;

    /**
     * Wall-clock time of the last flip that was forwarded; it starts at 0, so the first flip
     * always passes the debounce check.
     */
    private long mLastTimeFlip;

    @Nullable
    private FlipInteractiveCallback mCallback;

    /**
     * Starts true so flips count before any focus change arrives.
     */
    private boolean mHasWindowFocus = true;

    private static final int DESIRED_SIZE_DP = 120;

    public FlipIconView(Context context) {
        this(context, null);
    }

    public FlipIconView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlipIconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * AT_MOST caps the desired size, so a 360px desire against an AT_MOST 300 spec yields 300.
     */
    private int resolveDimension(int spec, int desirePx) {
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);

        if (mode == MeasureSpec.EXACTLY) {
            return size;
        } else if (mode == MeasureSpec.AT_MOST) {
            return Math.min(desirePx, size);
        } else {
            // UNSPECIFIED
            return desirePx;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Does nothing until start has created the helper, so attaching alone never turns the
        // sensors on.
        onResumeInteraction();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching pauses the sensors and attaching resumes them. The bitmap and the flip
        // callback stay until destroy.
        onPauseInteraction();
    }

    @NonNull
    @Override
    public InteractType getInteractType() {
        return InteractType.FLIP;
    }

    /**
     * Prefers a 120dp square, limited by AT_MOST specs and replaced by EXACTLY specs.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: at density 3.0, 120 * 3 + 0.5 = 360.5, truncated to 360.
        int size = (int) (DESIRED_SIZE_DP * density + 0.5f);
        int w = resolveDimension(widthMeasureSpec, size);
        int h = resolveDimension(heightMeasureSpec, size);
        setMeasuredDimension(w, h);
    }

    @Override
    public void setSensitivity(@Nullable SensitivityProfile profile) {
        // Any profile that is not a MotionSensitivityProfile is dropped, so startFlip falls back
        // to DEFAULT_PROFILE. The profile is read only when the helper is created, so it must be
        // set before the first start or after destroy.
        if (profile == null) {
            this.mSensitivity = null;
        } else if (profile instanceof MotionSensitivityProfile) {
            this.mSensitivity = (MotionSensitivityProfile) profile;
        } else {
            this.mSensitivity = null;
        }
    }

    @Override
    public void start(@NonNull Context context) {
        startFlip(context);
    }

    @Override
    public void pause() {
        onPauseInteraction();
    }

    @Override
    public void resume() {
        onResumeInteraction();
    }

    @Override
    public void destroy() {
        recycle();
    }

    public void setIconBitmap(@Nullable Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    public void startFlip(Context ctx) {
        // The helper is built once and reused, so later calls only restart it with the profile
        // chosen first.
        if (mSensorHelper == null) {
            // Use provided sensitivity profile, or fall back to default
            MotionSensitivityProfile profile = mSensitivity != null
                ? mSensitivity
                : MotionSensitivityProfile.DEFAULT_PROFILE;

            mSensorHelper = new MotionSensorHelper(
                InteractType.FLIP,
                ctx,
                this,  // this implements OnFlipActionListener
                profile
            );
        }
        mSensorHelper.start();
    }

    public void setFlipCallback(@NonNull FlipInteractiveCallback callback) {
        this.mCallback = callback;
    }

    /* ---------- OnFlipActionListener implementation ---------- */

    @Override
    public void onAngleChange(float refPitch, float pitch, float angleDiff) {
        // Forward to MotionCallback if available
        MotionCallback callback = getMotionCallback();
        if (callback != null) {
            callback.onAngleChange(refPitch, pitch, angleDiff);
        }
    }

    @Override
    public void onFlipTriggered() {
        // Ignore flips while the view is hidden or its window has no focus.
        if (getVisibility() != VISIBLE || !mHasWindowFocus) {
            return;
        }

        // Debounce rapid-fire flips caused by sensor noise.
        long now = System.currentTimeMillis();
        // The check is inclusive: after a flip at t=0, one at t=1000 is ignored and one at t=1001
        // passes. Ignored flips don't update the timestamp, so they never extend the window.
        if (now - mLastTimeFlip <= FLIP_DEBOUNCE_MS) {
            return;
        }
        mLastTimeFlip = now;

        // Forward to MotionCallback (1 = flip interaction).
        // Wrapped in try/catch so a failing handler cannot crash the caller.
        MotionCallback callback = getMotionCallback();
        if (callback != null) {
            try {
                callback.onInteraction(1);
            } catch (Throwable t) {
                Log.e(TAG, "MotionCallback.onInteraction threw", t);
            }
        }

        // Forward to FlipInteractiveCallback (also guarded).
        if (mCallback != null) {
            try {
                mCallback.onFlip();
            } catch (Throwable t) {
                Log.e(TAG, "onFlip callback threw", t);
            }
        }
    }

    /**
     * Resets are not forwarded to either callback.
     */
    @Override
    public void onFlipReset() {
        // no-op
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mHasWindowFocus = hasFocus;
    }

    public void onPauseInteraction() {
        if (mSensorHelper != null) {
            // release keeps the helper object, so onResumeInteraction can start it again; only
            // recycle stops and discards it.
            mSensorHelper.release();
        }
    }

    public void onResumeInteraction() {
        if (mSensorHelper != null) {
            mSensorHelper.start();
        }
    }

    public void recycle() {
        // After destroy, setFlipCallback is needed again before flips reach a
        // FlipInteractiveCallback.
        this.mCallback = null;
        // Nulling the helper means a later startFlip builds a new one with the current
        // sensitivity.
        if (mSensorHelper != null) {
            mSensorHelper.stop();
            mSensorHelper = null;
        }
        setImageBitmap(null);
    }
}
