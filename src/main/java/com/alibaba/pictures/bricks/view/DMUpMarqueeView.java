/*
 * Rotates a list of item views vertically in a ViewFlipper, attaches a click callback to each, and
 * restarts the automatic flip whenever the list is replaced. setAnimationDuration loads the
 * slide-in and slide-out animations, and setOnPageChangeListener attaches to the in-animation, so
 * the animations must be set first. The displayed child index is reported once right away and
 * again each time an in-animation ends.
 */
package com.alibaba.pictures.bricks.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import com.alibaba.pictures.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.List;

public class DMUpMarqueeView extends ViewFlipper {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Read at click time, so it can be set before or after setItems.
     */
    private OnItemClickListener onItemClickListener;

    public DMUpMarqueeView(Context context) {
        super(context);
    }

    public DMUpMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads the in and out animations from resources; a duration of 0 or less keeps the durations
     * defined there.
     */
    public void setAnimationDuration(long duration) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, duration});
            return;
        }
        Animation animIn = AnimationUtils.loadAnimation(getContext(),
                R.anim.bricks_damai_marquee_in);
        if (duration > 0) {
            animIn.setDuration(duration);
        }
        setInAnimation(animIn);
        Animation animOut = AnimationUtils.loadAnimation(getContext(),
                R.anim.bricks_damai_marquee_out);
        if (duration > 0) {
            animOut.setDuration(duration);
        }
        setOutAnimation(animOut);
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    /**
     * Needs an in-animation already set, for example by setAnimationDuration, since getInAnimation
     * is used directly; this listener replaces any earlier listener on that animation.
     */
    public void setOnPageChangeListener(final OnPageChangeListener pageChangeListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, pageChangeListener});
            return;
        }
        getInAnimation().setAnimationListener(new Animation.AnimationListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onAnimationStart(Animation arg0) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, arg0});
                }
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    surgeon.surgeon$dispatch("3", new Object[]{this, arg0});
                }
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, arg0});
                    return;
                }
                // Fires after each slide-in finishes and reports the child now shown.
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(getDisplayedChild());
                }
            }
        });
        // Reports the current child at once so the caller is in step before the first flip.
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(getDisplayedChild());
        }
    }

    /**
     * Kept across calls: once set by the two-argument setItems, later setItems calls without a
     * gravity also use full width.
     */
    boolean mItemsWidthNeedMatchParent = false;

    public void setItems(List<View> items, boolean mItemsWidthNeedMatchParent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, items, mItemsWidthNeedMatchParent});
            return;
        }
        this.mItemsWidthNeedMatchParent = mItemsWidthNeedMatchParent;
        setItems(items);
    }

    /**
     * Delegates with gravity -1, which means no explicit gravity.
     */
    public void setItems(List<View> items) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, items});
            return;
        }
        setItems(items, -1);
    }

    public void setItems(final List<View> items, int gravity) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, items, gravity});
            return;
        }
        // A null or empty list keeps the current children and the flipping state.
        if (items == null || items.size() == 0) {
            return;
        }

        removeAllViews();

        for (int i = 0; i < items.size(); i++) {
            // Copied into a final local so each click callback reports its own position.
            final int index = i;
            items.get(i).setOnClickListener(new OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View v) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, v});
                        return;
                    }
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(index, items.get(index));
                    }
                }
            });
            // A view can be added only when it has no parent; clearing the whole parent also
            // removes any siblings it holds.
            ViewGroup parent = (ViewGroup) items.get(i).getParent();
            if (parent != null) {
                parent.removeAllViews();
            }

            // An explicit gravity overrides the match-parent flag and uses wrap_content width.
            if (gravity != -1) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.gravity = gravity;
                addView(items.get(i), params);
            } else {
                if (mItemsWidthNeedMatchParent) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    addView(items.get(i), params);
                } else {
                    addView(items.get(i));
                }
            }
        }

        // Stops first so a running flip cycle restarts with the new children; a single item is
        // shown without flipping.
        if (isFlipping()) {
            stopFlipping();
        }

        if (items.size() > 1) {
            startFlipping();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int index, View view);
    }

    /**
     * Replaces any previous listener; null turns click callbacks off.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, onItemClickListener});
            return;
        }
        this.onItemClickListener = onItemClickListener;
    }
}
