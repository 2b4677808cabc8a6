/*
 * A LinearLayout that switches its own axis when the device orientation changes. After inflation
 * and on each configuration change it picks the new axis, remaps every child's gravity and padding
 * to match, reverses the child order and requests a new layout. On each layout pass it also hands
 * the span along one axis and a direction flag to any MultiToggleImageButton children.
 */
package com.youku.laifeng.easteregg;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class TopRightWeightedLayout extends LinearLayout {
    public TopRightWeightedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reverses the children in place. With A, B, C the list holds C, B, A; moving C, then B, then
     * A to the end gives A, B, C, then A, C, B, then C, B, A.
     */
    private void reverseChildOrder() {
        List<View> views = new ArrayList<>();
        int count = getChildCount();
        // now we store them inside a list
        for(int i=count-1; i>=0; i--) views.add(getChildAt(i));
        for(View v: views) bringChildToFront(v);
    }

    /**
     * Acts only when the configured orientation and the current axis disagree. A portrait config
     * on a vertical layout turns it horizontal, and any other config on a horizontal layout turns
     * it vertical. Otherwise it returns early without reversing children, so repeated calls with
     * the same config change nothing.
     */
    private void applyOrientation(int newConfigOrientation) {
        boolean wasLandscape = (getOrientation() == HORIZONTAL);
        boolean isPortrait = (Configuration.ORIENTATION_PORTRAIT == newConfigOrientation);

        if (isPortrait && !wasLandscape) {
            // Gravity is remapped for the target axis before setOrientation is applied.
            flipChildGravity(HORIZONTAL);
            setOrientation(HORIZONTAL);
        } else if (!isPortrait && wasLandscape) {
            flipChildGravity(VERTICAL);
            setOrientation(VERTICAL);
        } else {
            return;
        }
        reverseChildOrder();
        requestLayout();
    }

    /**
     * Rewrites each child's LayoutParams gravity for the given target axis. For VERTICAL, left
     * becomes bottom, right becomes top and centre-vertical becomes centre-horizontal; HORIZONTAL
     * maps them back. Each test checks whether any bit of the constant is set, and a gravity that
     * holds all CENTER bits skips the centre swap.
     */
    private void flipChildGravity(int orientation){
        //  Flip the gravity for each child in our container
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();

            int gravity = lp.gravity;

            //  Moves left alignment to the bottom side and back when the orientation changes
            if (orientation==LinearLayout.VERTICAL) {
                if ((gravity & Gravity.LEFT) != 0) {
                    gravity &= ~Gravity.LEFT;
                    gravity |= Gravity.BOTTOM;
                }
            } else {
                if ((gravity & Gravity.BOTTOM) != 0) {
                    gravity &= ~Gravity.BOTTOM;
                    gravity |= Gravity.LEFT;
                }
            }


            //  Moves right alignment to the top side and back when the orientation changes
            if (orientation==LinearLayout.VERTICAL) {
                if ((gravity & Gravity.RIGHT) != 0) {
                    gravity &= ~Gravity.RIGHT;
                    gravity |= Gravity.TOP;
                }
                }
            else {
                if ((gravity & Gravity.TOP) != 0) {
                        gravity &= ~Gravity.TOP;
                        gravity |= Gravity.RIGHT;
                    }
            }

            // If the current gravity is CENTER we leave it the same
            if ((gravity & Gravity.CENTER) != Gravity.CENTER) {
                //  Switches between vertical and horizontal alignment when the orientation changes
                if (orientation==LinearLayout.VERTICAL) {
                    if ((gravity & Gravity.CENTER_VERTICAL) != 0) {
                        gravity &= ~Gravity.CENTER_VERTICAL;
                        gravity |= Gravity.CENTER_HORIZONTAL;
                    }
                } else {
                    if ((gravity & Gravity.CENTER_HORIZONTAL) != 0) {
                        gravity &= ~Gravity.CENTER_HORIZONTAL;
                        gravity |= Gravity.CENTER_VERTICAL;
                    }
                }}
            lp.gravity = gravity;

            //  Rotate the paddings as well
            int lPad=child.getPaddingLeft(),tPad=child.getPaddingTop(),rPad=child.getPaddingRight();
            // Rotates the padding: the new left, top, right and bottom are the old bottom, right,
            // top and left.
            child.setPadding(child.getPaddingBottom(),rPad,tPad,lPad);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation=newConfig.orientation;
        applyOrientation(orientation);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
       applyOrientation(getContext().getResources().getConfiguration().orientation);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
         super.onLayout(changed, l, t, r, b);
        // The orientation here comes from the resource configuration, not from getOrientation.
        boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        // Portrait passes the height and direction 0 to each MultiToggleImageButton; any other
        // orientation passes the width and 1.
        int parentSize;
        if (isPortrait) {
            parentSize = getHeight();
        } else {
            parentSize = getWidth();
        }

        for (int i=0;i<getChildCount();i++) {
            View child = getChildAt(i);
            if(child instanceof MultiToggleImageButton){
                MultiToggleImageButton button = (MultiToggleImageButton) child;
                button.setParentSize(parentSize);
                button.setAnimDirection(isPortrait ? 0 : 1);
            }
     }
    }
}
