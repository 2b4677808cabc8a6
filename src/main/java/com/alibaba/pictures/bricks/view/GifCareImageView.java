/*
 * Starts an animatable drawable only while the view is attached, and stops it on detach. A
 * drawable set before attach, for instance from layout attributes, is started later by
 * onAttachedToWindow; one set while attached starts at once.
 */
package com.alibaba.pictures.bricks.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view that plays an animated image (gif, animated webp) while it is attached. */
public class GifCareImageView extends AppCompatImageView {

    public GifCareImageView(Context context) {
        super(context);
    }

    public GifCareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifCareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (drawable instanceof Animatable && isAttachedToWindow()) {
            ((Animatable) drawable).start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getDrawable() instanceof Animatable) {
            ((Animatable) getDrawable()).start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping on detach keeps a view that is off screen, such as a recycled list item, from
        // animating; attaching it again restarts the animation.
        if (getDrawable() instanceof Animatable) {
            ((Animatable) getDrawable()).stop();
        }
        super.onDetachedFromWindow();
    }
}
