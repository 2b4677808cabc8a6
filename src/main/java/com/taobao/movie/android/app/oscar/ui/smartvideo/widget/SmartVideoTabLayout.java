/*
 * Extends the material TabLayout so that the selection indicator is drawn by a separate
 * AnimatedIndicatorInterface object instead of the built-in one, which the constructor hides by
 * setting its height to 0. The constructor reads size, colour, bottom margin, width mode and
 * centring from XML attributes, then builds a LineMoveIndicator from those values. Once linked to
 * a ViewPager, the view receives its page-scroll callbacks. onPageScrolled maps each position and
 * offset to the left, centre and right edges of two tabs in the tab strip, then moves the
 * indicator's animation to the matching point. The last scroll values are kept and replayed after
 * every layout, so the indicator follows tabs that move or resize, and draw paints it over the
 * tabs.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.google.android.material.tabs.TabLayout;
import com.taobao.movie.android.home.R;


public class SmartVideoTabLayout extends TabLayout implements ViewPager.OnPageChangeListener {
    /**
     * Dispatch hook checked at the start of every method: when InstrumentAPI.support reports the
     * method's key, the arguments are forwarded to it and the method's own body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    private static final int DEFAULT_HEIGHT_DP = 2;
    /**
     * When true, onLayout pads the tab strip on each side by half this view's width less half the
     * first or last tab's width; changed through setCenterAlign.
     */
    private boolean mCenterAlign;
    /**
     * Tab the indicator currently starts from; onPageScrolled moves it when the pager reports a
     * position outside the current tab and the one before it, and settles it when the offset
     * reaches 0.
     */
    private int mCurrentPosition;
    private int mIndicatorColor;
    private int mIndicatorHeight;
    private int mIndicatorMarginBottom;
    private boolean mIsIndicatorUseFixWidth;
    /**
     * Null until the constructor's setupAnimatedIndicator call, which is why draw and the
     * indicator setters check for null.
     */
    private AnimatedIndicatorInterface mAnimatedIndicator;
    /**
     * First child of TabLayout, cast to the LinearLayout that holds the tab views; every
     * child-position lookup reads from it.
     */
    private LinearLayout mTabStrip;
    /**
     * Last position, offset and offset pixels seen by onPageScrolled (the position is also set by
     * scrollTabToScreenArea); onLayout replays them.
     */
    private int mTempPosition;
    private float mTempPositionOffset;
    private int mTempPositionOffsetPixels;

    public SmartVideoTabLayout(Context context) {
        this(context, null);
    }

    /**
     * Builds the indicator from attribute values already stored, so it must run after the
     * constructor assigns them.
     */
    private void setupAnimatedIndicator() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        LineMoveIndicator animatedIndicator = new LineMoveIndicator(this);
        animatedIndicator.setBottomOffset(this.mIndicatorMarginBottom);
        animatedIndicator.setUseFixedWidth(this.mIsIndicatorUseFixWidth);
        setAnimatedIndicator(animatedIndicator);
    }

    /**
     * Converts dp to pixels with the system display metrics rather than a view's context,
     * truncating the result: at density 3.0, 2 dp gives 6 px; at 1.5, 3 dp gives 4.5, returned as
     * 4.
     */
    public static int dpToPx(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return ((Integer) surgeon.surgeon$dispatch("1", new Object[]{Integer.valueOf(i)})).intValue();
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, i, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Paints the indicator after the tabs so it sits on top of them.
     */
    @Override // android.view.View
    public void draw(Canvas canvas) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, canvas});
            return;
        }
        super.draw(canvas);
        AnimatedIndicatorInterface animatedIndicatorInterface = this.mAnimatedIndicator;
        if (animatedIndicatorInterface != null) {
            animatedIndicatorInterface.draw(canvas);
        }
    }

    /**
     * Returns tab i's centre x in this view's frame: child x plus half its width (integer
     * division) plus left padding. With x 100, width 61 and padding 16 the result is 100 + 30 + 16
     * = 146. An index with no child gives 0.
     */
    public float getChildXCenter(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            return ((Float) surgeon.surgeon$dispatch("16", new Object[]{this, Integer.valueOf(i)})).floatValue();
        }
        if (this.mTabStrip.getChildAt(i) != null) {
            return this.mTabStrip.getChildAt(i).getX() + (this.mTabStrip.getChildAt(i).getWidth() / 2) + getPaddingLeft();
        }
        return 0.0f;
    }

    /**
     * Left edge of tab i in the same frame as getChildXCenter: child x plus left padding, or 0
     * when there is no such tab.
     */
    public float getChildXLeft(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            return ((Float) surgeon.surgeon$dispatch("15", new Object[]{this, Integer.valueOf(i)})).floatValue();
        }
        if (this.mTabStrip.getChildAt(i) != null) {
            return this.mTabStrip.getChildAt(i).getX() + getPaddingLeft();
        }
        return 0.0f;
    }

    /**
     * Right edge: child x plus full width plus left padding, e.g. 100 + 61 + 16 = 177; 0 when the
     * tab is missing.
     */
    public float getChildXRight(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            return ((Float) surgeon.surgeon$dispatch("17", new Object[]{this, Integer.valueOf(i)})).floatValue();
        }
        if (this.mTabStrip.getChildAt(i) != null) {
            return this.mTabStrip.getChildAt(i).getX() + this.mTabStrip.getChildAt(i).getWidth() + getPaddingLeft();
        }
        return 0.0f;
    }

    public int getCurrentPosition() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            return ((Integer) surgeon.surgeon$dispatch("14", new Object[]{this})).intValue();
        }
        return this.mCurrentPosition;
    }

    /**
     * After the normal layout, optionally recentres the strip, then replays the stored scroll
     * state so the indicator is placed against the new tab positions.
     */
    @Override // android.view.ViewGroup, android.view.View
    protected void onLayout(boolean z, int i, int i2, int i3, int i4) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(z), Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4)});
            return;
        }
        super.onLayout(z, i, i2, i3, i4);
        if (this.mCenterAlign) {
            // Pad the tab strip so the first and last tabs can scroll to the center
            View childAt = ((ViewGroup) getChildAt(0)).getChildAt(0);
            View childAt2 = ((ViewGroup) getChildAt(0)).getChildAt(((ViewGroup) getChildAt(0)).getChildCount() - 1);
            ViewCompat.setPaddingRelative(getChildAt(0), (getWidth() / 2) - (childAt.getWidth() / 2), 0, (getWidth() / 2) - (childAt2.getWidth() / 2), 0);
        }
        // Without this replay the indicator would keep coordinates from before the layout until
        // the next page scroll.
        onPageScrolled(this.mTempPosition, this.mTempPositionOffset, this.mTempPositionOffsetPixels);
    }

    /**
     * Apart from the hook, the scroll state is not used.
     */
    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, Integer.valueOf(i)});
        }
    }

    /**
     * Selection is not handled here; mCurrentPosition changes only in onPageScrolled.
     */
    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, Integer.valueOf(i)});
        }
    }

    /**
     * Moves the tab scroll to tab i without animation and records i as the position for the next
     * onLayout replay. Indices below 0 or at least getTabCount() are ignored.
     */
    public void scrollTabToScreenArea(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this, Integer.valueOf(i)});
        } else if (i >= 0 && i < getTabCount()) {
            setScrollPosition(i, 0.0f, false);
            this.mTempPosition = i;
        }
    }

    /**
     * Requests a layout because the centring padding is applied only in onLayout.
     */
    public void setCenterAlign(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, Boolean.valueOf(z)});
            return;
        }
        this.mCenterAlign = z;
        requestLayout();
    }

    /**
     * Stores the colour even when no indicator exists yet, so setAnimatedIndicator can apply it
     * later; redraws only when an indicator is present.
     */
    @Override // com.google.android.material.tabs.TabLayout
    public void setSelectedTabIndicatorColor(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, Integer.valueOf(i)});
            return;
        }
        this.mIndicatorColor = i;
        AnimatedIndicatorInterface animatedIndicatorInterface = this.mAnimatedIndicator;
        if (animatedIndicatorInterface != null) {
            animatedIndicatorInterface.setSelectedTabIndicatorColor(i);
            invalidate();
        }
    }

    /**
     * Same pattern as the colour setter: the height is stored first, then passed to the indicator
     * and redrawn when one exists.
     */
    @Override // com.google.android.material.tabs.TabLayout
    public void setSelectedTabIndicatorHeight(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, Integer.valueOf(i)});
            return;
        }
        this.mIndicatorHeight = i;
        AnimatedIndicatorInterface animatedIndicatorInterface = this.mAnimatedIndicator;
        if (animatedIndicatorInterface != null) {
            animatedIndicatorInterface.setSelectedTabIndicatorHeight(i);
            invalidate();
        }
    }

    /**
     * Delegates to the two-argument form with autoRefresh true, which also registers this view as
     * a page listener.
     */
    @Override // com.google.android.material.tabs.TabLayout
    public void setupWithViewPager(ViewPager viewPager) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, viewPager});
        } else {
            setupWithViewPager(viewPager, true);
        }
    }

    /**
     * Installs the indicator and copies the stored colour and height onto it, so values set before
     * it existed still apply.
     */
    private void setAnimatedIndicator(AnimatedIndicatorInterface animatedIndicatorInterface) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, animatedIndicatorInterface});
            return;
        }
        this.mAnimatedIndicator = animatedIndicatorInterface;
        animatedIndicatorInterface.setSelectedTabIndicatorColor(this.mIndicatorColor);
        animatedIndicatorInterface.setSelectedTabIndicatorHeight(this.mIndicatorHeight);
        invalidate();
    }

    public SmartVideoTabLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Turns ViewPager scroll callbacks into indicator frames: the indicator gets start and end
     * values for two tabs' left, centre and right edges, and its play time is set to the matching
     * fraction of its duration.
     */
    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int i, float f, int i2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, Integer.valueOf(i), Float.valueOf(f), Integer.valueOf(i2)});
            return;
        }
        this.mTempPosition = i;
        this.mTempPositionOffset = f;
        this.mTempPositionOffsetPixels = i2;
        // mCurrentPosition jumps to i when the pager reports a position past it or more than one
        // page before it; exactly one page before means a drag back from the current page. With
        // current 2, i = 3 or i = 0 resets it, but i = 1 keeps it.
        int i3 = this.mCurrentPosition;
        if (i > i3 || i + 1 < i3) {
            this.mCurrentPosition = i;
        }
        int i4 = this.mCurrentPosition;
        if (i != i4) {
            // Scrolling back towards the page on the left
            int childXLeft = (int) getChildXLeft(i4);
            int childXCenter = (int) getChildXCenter(this.mCurrentPosition);
            int childXRight = (int) getChildXRight(this.mCurrentPosition);
            int childXLeft2 = (int) getChildXLeft(i);
            int childXRight2 = (int) getChildXRight(i);
            int childXCenter2 = (int) getChildXCenter(i);
            AnimatedIndicatorInterface animatedIndicatorInterface = this.mAnimatedIndicator;
            if (animatedIndicatorInterface != null) {
                animatedIndicatorInterface.setIntValues(childXLeft, childXLeft2, childXCenter, childXCenter2, childXRight, childXRight2);
                // Offset f is how far page i+1 is shown, so progress toward tab i is 1 - f: with
                // current 2, i 1 and f 0.25, the play time is 75% of the duration, three quarters
                // of the way to tab 1.
                this.mAnimatedIndicator.setCurrentPlayTime((long) ((1.0f - f) * ((int) this.mAnimatedIndicator.getDuration())));
            }
        } else {
            // Scrolling towards the next page, or staying on the last one
            int childXLeft3 = (int) getChildXLeft(i4);
            int childXCenter3 = (int) getChildXCenter(this.mCurrentPosition);
            int childXRight3 = (int) getChildXRight(this.mCurrentPosition);
            // Animates from tab i toward tab i+1; on the last tab the end values equal the start,
            // so the indicator stays put.
            int i5 = i + 1;
            int childXLeft4;
            int childXCenter4;
            int childXRight4;
            if (this.mTabStrip.getChildAt(i5) != null) {
                childXLeft4 = (int) getChildXLeft(i5);
                childXCenter4 = (int) getChildXCenter(i5);
                childXRight4 = (int) getChildXRight(i5);
            } else {
                childXLeft4 = (int) getChildXLeft(i);
                childXCenter4 = (int) getChildXCenter(i);
                childXRight4 = (int) getChildXRight(i);
            }
            AnimatedIndicatorInterface animatedIndicatorInterface2 = this.mAnimatedIndicator;
            if (animatedIndicatorInterface2 != null) {
                animatedIndicatorInterface2.setIntValues(childXLeft3, childXLeft4, childXCenter3, childXCenter4, childXRight3, childXRight4);
                // Progress equals f here: f 0.4 places the indicator 40% of the way to the next
                // tab. The duration is cast to int before scaling.
                this.mAnimatedIndicator.setCurrentPlayTime((long) (((int) this.mAnimatedIndicator.getDuration()) * f));
            }
        }
        // An offset of exactly 0 means the pager has settled on page i, which becomes the start
        // for later scrolls.
        if (f == 0.0f) {
            this.mCurrentPosition = i;
        }
    }

    /**
     * After the superclass links the pager, removes and then re-adds this listener so repeated
     * setup calls leave a single registration; a null pager skips this.
     */
    @Override // com.google.android.material.tabs.TabLayout
    public void setupWithViewPager(ViewPager viewPager, boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, viewPager, Boolean.valueOf(z)});
            return;
        }
        super.setupWithViewPager(viewPager, z);
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
            viewPager.addOnPageChangeListener(this);
        }
    }

    /**
     * Order matters: the built-in indicator is hidden through super to bypass this class's
     * override, mTabStrip is taken from the first child, attributes are read with their defaults
     * (height 2 dp, margin 0, fixed width and centring off), the TypedArray is recycled, and only
     * then is the animated indicator built from those values.
     */
    public SmartVideoTabLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        super.setSelectedTabIndicatorHeight(0);
        this.mTabStrip = (LinearLayout) super.getChildAt(0);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.SmartVideoTabLayout);
        this.mIndicatorHeight = obtainStyledAttributes.getDimensionPixelSize(R.styleable.SmartVideoTabLayout_ddIndicatorHeight, dpToPx(2));
        this.mIndicatorMarginBottom = obtainStyledAttributes.getDimensionPixelSize(R.styleable.SmartVideoTabLayout_ddIndicatorMarginBottom, 0);
        this.mIsIndicatorUseFixWidth = obtainStyledAttributes.getBoolean(R.styleable.SmartVideoTabLayout_ddIsFixIndicatorFixWidth, false);
        this.mIndicatorColor = obtainStyledAttributes.getColor(R.styleable.SmartVideoTabLayout_ddIndicatorColor, -16777216);
        this.mCenterAlign = obtainStyledAttributes.getBoolean(R.styleable.SmartVideoTabLayout_ddCenterAlign, false);
        obtainStyledAttributes.recycle();
        setupAnimatedIndicator();
    }
}
