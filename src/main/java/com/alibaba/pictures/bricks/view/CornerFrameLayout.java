/*
 * Clips its children to a rounded rectangle through the view outline rather than by clipping the
 * canvas while drawing. The outline provider reads cornerRadius each time the outline is built, so
 * setCornerRadius only stores the value and asks for a rebuild.
 */
package com.alibaba.pictures.bricks.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/** A FrameLayout whose content is clipped to rounded corners (radius in px, 0 = square). */
public class CornerFrameLayout extends FrameLayout {

    private float cornerRadius;

    public CornerFrameLayout(Context context) {
        this(context, null);
    }

    public CornerFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
    }

    public void setCornerRadius(float radius) {
        this.cornerRadius = radius;
        // A radius of 0 or less switches clipping off, so the square case draws unclipped.
        setClipToOutline(radius > 0);
        invalidateOutline();
    }
}
