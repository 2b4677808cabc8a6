/*
 * Wraps one drawable resource and lets each subclass turn a frame number into an alpha value.
 * setPhase passes the frame on to applyPhase, and draw paints the drawable stretched to the view's
 * current size.
 */
package cn.ixtanix.uikit.view.state;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public abstract class BasePhaseDrawable implements AnimationStateView.PhaseDrawable {

    private Drawable drawable;

    /**
     * If loading fails, the exception is printed and drawable stays null, so draw and setPhase do
     * nothing.
     */
    public BasePhaseDrawable(Context context, int drawableId) {
        try {
            Resources resource = context.getResources();
            drawable = resource.getDrawable(drawableId, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract void applyPhase(@NonNull Drawable drawable, int curFrame);

    /**
     * Clamps to 0..255, the range setAlpha takes; subclass curves can go past 1.0, and a value of
     * 1.55 ends up as 255.
     */
    public void setDrawableAlpha(Drawable drawable, int alpha) {
        if (alpha < 0) {
            alpha = 0;
        }
        if (alpha > 255) {
            alpha = 255;
        }
        drawable.setAlpha(alpha);
    }

    @Override
    public void draw(Canvas canvas, AnimationStateView view) {
        if (drawable != null) {
            int width = view.getWidth();
            int height = view.getHeight();
            // Bounds are set again on every draw, so a resized view is filled without extra calls.
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }
    }

    @Override
    public void setPhase(int curFrame) {
        if (drawable != null) {
            applyPhase(drawable, curFrame);
        }
    }
}
