/*
 * Draws its children normally, then, while the animator runs, paints one full-size rectangle over
 * them with a moving linear gradient. The animator loops progress from 0 to 1 and invalidates on
 * each frame, and dispatchDraw turns progress into the band's position. startShimmerAnimation
 * creates the animator, and stopShimmerAnimation discards it and resets progress. A duration
 * change restarts only an animation that is already running.
 */
package cn.ixtanix.commonbusiness.skeleton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the skeleton views and sweeps a band of the shimmer colour across them, tilted by the
 * shimmer angle, once a duration, while the animation runs.
 */
public class ShimmerLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * ARGB colour. Its alpha byte sets how strong the band is at its centre.
     */
    private int shimmerColor = 0x4CFFFFFF;
    private int shimmerAngle = 20;
    private int duration = 1000;
    private float progress;
    private ValueAnimator animator;

    public ShimmerLayout(Context context) {
        this(context, null);
    }

    public ShimmerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // SRC_ATOP keeps the band to pixels the destination already covers and blends it with what
        // lies beneath.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
    }

    public void setShimmerColor(int color) {
        this.shimmerColor = color;
        invalidate();
    }

    public void setShimmerAngle(int angle) {
        this.shimmerAngle = angle;
        invalidate();
    }

    public void setShimmerAnimationDuration(int duration) {
        this.duration = duration;
        if (animator != null) {
            stopShimmerAnimation();
            startShimmerAnimation();
        }
    }

    public void startShimmerAnimation() {
        // A second call while an animation runs is ignored, so it never starts two animators.
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            progress = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopShimmerAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        progress = 0f;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // Nothing is drawn while stopped, or before layout has given the view a size.
        if (animator == null || w == 0 || h == 0) {
            return;
        }
        // The band is a third of the width and travels from fully off the left edge to fully off
        // the right. For example, w=300 gives band 100, so x runs from -100 at progress 0 to 300
        // at progress 1.
        float band = w / 3f;
        float x = -band + progress * (w + band);
        // The gradient ends dy lower than it starts, which tilts the band. An angle of 20 and
        // h=100 give dy≈36.4.
        float dy = (float) Math.tan(Math.toRadians(shimmerAngle)) * h;
        // This is the same colour with alpha 0, so the band fades out at both edges, and CLAMP
        // keeps the rest of the rectangle transparent.
        int clear = shimmerColor & 0x00FFFFFF;
        paint.setShader(new LinearGradient(x, 0, x + band, dy,
                new int[]{clear, shimmerColor, clear}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, w, h, paint);
    }
}
