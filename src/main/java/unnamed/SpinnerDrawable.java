/*
 * An Animatable spinner of twelve capsule-shaped spokes around the centre. A repeating
 * ValueAnimator drives a rotation that is snapped to 30-degree steps. draw() builds the spoke path
 * only when the bounds change, then stamps it twelve times at 30-degree intervals with rising
 * alpha. start() and stop() attach and detach this object as the animator's listener.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.internal.PaintDrawable;

public class SpinnerDrawable extends PaintDrawable implements ValueAnimator.AnimatorUpdateListener,Animatable {
    protected ValueAnimator animator;
    protected int lastWidth = 0;
    protected int lastHeight = 0;
    protected int rotation = 0;
    protected Path path = new Path();

    public SpinnerDrawable() {
        // A null interpolator gives linear timing, so 3600 degrees over 10000 ms means one full
        // turn per second, restarting forever.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // Spoke thickness scales with width and is at least 1; for example, width 220 gives size
        // 10.
        float size = Math.max(1, width / 22f);

        // The cached path is rebuilt only when the bounds change; otherwise draw reuses it.
        if (lastWidth != width || lastHeight != height) {
            path.reset();
            // The two circles and the rectangle form a capsule along the right edge at mid-height,
            // from width - 5*size to width - size.
            path.addCircle(width - size, height / 2f, size, Path.Direction.CW);
            path.addRect(width - size * 5, height / 2f - size, width - size, height / 2f + size, Path.Direction.CW);
            path.addCircle(width - size * 5, height / 2f, size, Path.Direction.CW);
            lastWidth = width;
            lastHeight = height;
        }

        // save and restore keep the rotations from affecting later drawing on the same canvas.
        canvas.save();
        canvas.rotate(rotation, width / 2f, height / 2f);
        for (int i = 0; i < 12; i++) {
            // Alpha starts at 85 and rises by 17 per spoke, so the spokes fade around the circle.
            mPaint.setAlpha((i + 5) * 17);
            canvas.rotate(30, width / 2f, height / 2f);
            canvas.drawPath(path, mPaint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Integer division snaps the angle down to a multiple of 30; for example, 47 becomes 30,
        // so the spinner ticks one spoke at a time.
        rotation = (int) animation.getAnimatedValue() / 30 * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        // The listener is added only when the animator is not running, so repeated start calls do
        // not register it twice.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if(animator.isRunning()) {
            // Removing listeners here means a later start re-adds this object exactly once.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
