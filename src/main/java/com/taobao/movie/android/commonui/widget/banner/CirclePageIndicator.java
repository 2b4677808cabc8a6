/*
 * Draws a row or column of dots for the pages of a ViewPager, with the current page shown as a
 * wider pill. setViewPager binds a pager and registers this view as its page-change listener.
 * onPageSelected stores mCurrentPage and redraws, and each pager callback is passed on to an
 * optional second listener. With a BannerAdapter the dot count comes from getRealCount instead of
 * getCount, and drawing reduces the page index modulo that count. onMeasure sizes the view from
 * the count, radius and margin, onDraw places the dots, and SavedState keeps the current page
 * across state saving.
 */
package com.taobao.movie.android.commonui.widget.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.shawshank.utils.ShawshankLog;

/**
 * Draws circles (one for each view). The current view position is drawn as a
 * filled pill shape, the others with the page fill and stroke.
 */
public class CirclePageIndicator extends View implements PageIndicator {
    /**
     * Patch hook checked at the top of each method: when the runtime reports support for that
     * method's key, the call goes to the hook with this and the arguments boxed in an array, and
     * the method body is skipped.
     */
    private static transient /* synthetic */ IpChange $ipChange;
    /**
     * Paint for the background of every dot; onDraw skips it when its alpha is zero.
     */
    private final Paint mPaintPageFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Outline paint; it draws only when its stroke width is above zero, and then the background
     * dots shrink to make room for it.
     */
    private final Paint mPaintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Paint for the pill that marks the selected page.
     */
    private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    /**
     * Page index from the pager. It can be larger than the dot count when a BannerAdapter's real
     * count is smaller than its page count, so onDraw takes it modulo the count.
     */
    private int mCurrentPage;
    private boolean mCentered;
    /**
     * Dot radius in pixels, used for spacing as well as for size.
     */
    private float mRadius;
    /**
     * Gap in pixels added after each dot slot; setMargin converts it from dp.
     */
    private int mMargin;
    /**
     * 0 lays the dots out along the width, 1 along the height; setOrientation rejects any other
     * value.
     */
    private int mOrientation;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The stroke paint only outlines shapes; the other two paints keep the default fill style
        // and draw solid shapes.
        mPaintStroke.setStyle(Paint.Style.STROKE);
    }

    /**
     * <p>
     * Measure the view and its content to determine the measured width and the
     * measured height. This method is invoked by {@link #measure(int, int)} and
     * should be overridden by subclasses to provide accurate and efficient
     * measurement of their contents.
     * </p>
     *
     * @param widthMeasureSpec horizontal space requirements as imposed by the parent.
     *                         The requirements are encoded with
     *                         {@link android.view.View.MeasureSpec}.
     * @param heightMeasureSpec vertical space requirements as imposed by the parent.
     *                          The requirements are encoded with
     *                          {@link android.view.View.MeasureSpec}.
     */
    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /* instant patch dispatch */
        if (!AndroidInstantRuntime.support($ipChange, "1054523636")) {
            // NOOP
        } else {
            $ipChange.ipc$dispatch("1054523636", new Object[]{this, Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)});
            return;
        }
        // In horizontal mode the long axis is the width, so it is sized from the dot count and the
        // height from one dot. Vertical mode swaps the two.
        if (mOrientation == 0) {
            setMeasuredDimension(measureLong(widthMeasureSpec), measureShort(heightMeasureSpec));
        } else {
            setMeasuredDimension(measureShort(widthMeasureSpec), measureLong(heightMeasureSpec));
        }
    }

    /**
     * Determines the width of this view
     *
     * @param measureSpec A measureSpec packed into an int
     * @return The width of the view, honoring constraints from measureSpec
     */
    private int measureLong(int measureSpec) {
        /* instant patch dispatch */
        if (!AndroidInstantRuntime.support($ipChange, "-1915179939")) {
            // NOOP
        } else {
            return ((Integer) $ipChange.ipc$dispatch("-1915179939", new Object[]{this, Integer.valueOf(measureSpec)})).intValue();
        }
        int result;
        // MeasureSpec packs a mode and a size into one int. These two calls split it so each of
        // EXACTLY, AT_MOST and UNSPECIFIED can be handled.
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be
            result = specSize;
        } else {
            // Calculate the width according the views count
            final int count;
            if (mViewPager == null) {
                // With no pager bound there is no count to measure, so the parent's size is
                // returned whatever the mode.
                return specSize;
            } else {
                final PagerAdapter adapter = mViewPager.getAdapter();
                if (adapter instanceof BannerAdapter) {
                    // A BannerAdapter can report more pages than there are distinct items, so its
                    // real count sets the number of dots.
                    count = ((BannerAdapter) adapter).getRealCount();
                } else {
                    count = adapter.getCount();
                }
            }
            // Space for count dots (2r each), the gaps between them (r each), one margin per dot,
            // 2r more for the pill's extra length, and one pixel. For example, r=4, margin 6,
            // three pages and no padding gives 24+8+18+8+1 = 59.
            result = (int) (getPaddingLeft() + getPaddingRight()
                    + (count * 2 * mRadius) + (count - 1) * mRadius + mMargin * count + 2 * mRadius + 1);
            // Respect AT_MOST value if that was what is called for by
            // measureSpec
            if (specMode == MeasureSpec.AT_MOST) {
                // Under AT_MOST the computed size is capped by what the parent allows; under
                // UNSPECIFIED it is used as is.
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    /**
     * Determines the height of this view
     *
     * @param measureSpec A measureSpec packed into an int
     * @return The height of the view, honoring constraints from measureSpec
     */
    private int measureShort(int measureSpec) {
        /* instant patch dispatch */
        if (!AndroidInstantRuntime.support($ipChange, "-1346394403")) {
            // NOOP
        } else {
            return ((Integer) $ipChange.ipc$dispatch("-1346394403", new Object[]{this, Integer.valueOf(measureSpec)})).intValue();
        }
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be
            result = specSize;
        } else {
            // Measure the height
            result = (int) (1 + 2 * mRadius + getPaddingTop() + getPaddingBottom());
            // Respect AT_MOST value if that was what is called for by
            // measureSpec
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        /* instant patch dispatch */
        if (!AndroidInstantRuntime.support($ipChange, "-1840766422")) {
            // NOOP
        } else {
            // When the hook handles the call, the forward to mListener below does not happen.
            $ipChange.ipc$dispatch("-1840766422", new Object[]{this, Integer.valueOf(state)});
            return;
        }
        // This view takes the pager's listener slot itself, so other code receives pager events
        // only through mListener.
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        /* instant patch dispatch */
        if (!AndroidInstantRuntime.support($ipChange, "-1657767735")) {
            // NOOP
        } else {
            $ipChange.ipc$dispatch("-1657767735", new Object[]{this, Integer.valueOf(position), Float.valueOf(positionOffset), Integer.valueOf(positionOffsetPixels)});
            return;
        }
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        /* instant patch dispatch */
        if (!AndroidInstantRuntime.support($ipChange, "-1575301643")) {
            // NOOP
        } else {
            $ipChange.ipc$dispatch("-1575301643", new Object[]{this, Integer.valueOf(position)});
            return;
        }
        // The raw pager position is kept. It is reduced modulo the dot count only at draw time.
        mCurrentPage = position;
        invalidate();
        ShawshankLog.a("ABCD", "mCurrentPage" + mCurrentPage);

        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        /* instant patch dispatch */
        if (!AndroidInstantRuntime.support($ipChange, "-751158263")) {
            // NOOP
        } else {
            $ipChange.ipc$dispatch("-751158263", new Object[]{this, state});
            return;
        }
        // The cast assumes the state was produced by onSaveInstanceState below.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        mCurrentPage = savedState.currentPage;
        // Layout is requested rather than just a redraw, and the restored page is drawn on the
        // next pass.
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        /* instant patch dispatch */
        if (!AndroidInstantRuntime.support($ipChange, "2006421334")) {
            // NOOP
        } else {
            return (Parcelable) $ipChange.ipc$dispatch("2006421334", new Object[]{this});
        }
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.currentPage = mCurrentPage;
        return savedState;
    }

    @Override
    public void notifyDataSetChanged() {
        /* instant patch dispatch */
        if (!AndroidInstantRuntime.support($ipChange, "-120231246")) {
            // NOOP
        } else {
            $ipChange.ipc$dispatch("-120231246", new Object[]{this});
            return;
        }
        // A new page count changes the measured width, so a full layout is requested instead of
        // only invalidate.
        requestLayout();
    }

    public boolean isCentered() {
        /* instant patch dispatch */
        if (!AndroidInstantRuntime.support($ipChange, "-1272664451")) {
            // NOOP
        } else {
            return ((Boolean) $ipChange.ipc$dispatch("-1272664451", new Object[]{this})).booleanValue();
        }
        return mCentered;
    }

    public void setCentered(boolean centered) {
        /* instant patch dispatch */
        if (!AndroidInstantRuntime.support($ipChange, "807641975")) {
            // NOOP
        } else {
            $ipChange.ipc$dispatch("807641975", new Object[]{this, Boolean.valueOf(centered)});
            return;
        }
        // Centering changes only where the dots are drawn, not the view's size, so a redraw is
        // enough.
        mCentered = centered;
        invalidate();
    }

    public int getPageColor() {
        /* instant patch dispatch */
        if (!AndroidInstantRuntime.support($ipChange, "1314642316")) {
            // NOOP
        } else {
            return ((Integer) $ipChange.ipc$dispatch("1314642316", new Object[]{this})).intValue();
        }
        return mPaintPageFill.getColor();
    }

    public void setPageColor(int pageColor) {
        /* instant patch dispatch */
        if (!AndroidInstantRuntime.support($ipChange, "267793150")) {
            // NOOP
        } else {
            $ipChange.ipc$dispatch("267793150", new Object[]{this, Integer.valueOf(pageColor)});
            return;
        }
        mPaintPageFill.setColor(pageColor);
        invalidate();
    }

    public float getRadius() {
        /* instant patch dispatch */
        if (!AndroidInstantRuntime.support($ipChange, "-191822885")) {
            // NOOP
        } else {
            return ((Float) $ipChange.ipc$dispatch("-191822885", new Object[]{this})).floatValue();
        }
        return mRadius;
    }

    public void setRadius(float radius) {
        /* instant patch dispatch */
        if (!AndroidInstantRuntime.support($ipChange, "-877383871")) {
            // NOOP
        } else {
            $ipChange.ipc$dispatch("-877383871", new Object[]{this, Float.valueOf(radius)});
            return;
        }
        mRadius = radius;
        invalidate();
    }

    public int getFillColor() {
        /* instant patch dispatch */
        if (!AndroidInstantRuntime.support($ipChange, "2078226560")) {
            // NOOP
        } else {
            return ((Integer) $ipChange.ipc$dispatch("2078226560", new Object[]{this})).intValue();
        }
        return mPaintFill.getColor();
    }

    public void setFillColor(int fillColor) {
        /* instant patch dispatch */
        if (!AndroidInstantRuntime.support($ipChange, "-1830899062")) {
            // NOOP
        } else {
            $ipChange.ipc$dispatch("-1830899062", new Object[]{this, Integer.valueOf(fillColor)});
            return;
        }
        mPaintFill.setColor(fillColor);
        invalidate();
    }

    public int getOrientation() {
        /* instant patch dispatch */
        if (!AndroidInstantRuntime.support($ipChange, "-1624323504")) {
            // NOOP
        } else {
            return ((Integer) $ipChange.ipc$dispatch("-1624323504", new Object[]{this})).intValue();
        }
        return mOrientation;
    }

    public void setOrientation(int orientation) {
        /* instant patch dispatch */
        if (!AndroidInstantRuntime.support($ipChange, "2105642426")) {
            // NOOP
        } else {
            $ipChange.ipc$dispatch("2105642426", new Object[]{this, Integer.valueOf(orientation)});
            return;
        }
        // 0 = horizontal, 1 = vertical
        switch (orientation) {
            case 0:
            case 1:
                mOrientation = orientation;
                // Switching orientation swaps which axis is long, so the view must be measured
                // again, not only redrawn.
                requestLayout();

                break;

            default:
                // The range is checked before anything is assigned, so a bad value leaves the
                // current orientation unchanged.
                throw new IllegalArgumentException("Orientation must be either HORIZONTAL or VERTICAL.");
        }
    }

    public int getStrokeColor() {
        /* instant patch dispatch */
        if (!AndroidInstantRuntime.support($ipChange, "1564010037")) {
            // NOOP
        } else {
            return ((Integer) $ipChange.ipc$dispatch("1564010037", new Object[]{this})).intValue();
        }
        return mPaintStroke.getColor();
    }

    public void setStrokeColor(int strokeColor) {
        /* instant patch dispatch */
        if (!AndroidInstantRuntime.support($ipChange, "-2135232907")) {
            // NOOP
        } else {
            $ipChange.ipc$dispatch("-2135232907", new Object[]{this, Integer.valueOf(strokeColor)});
            return;
        }
        mPaintStroke.setColor(strokeColor);
        invalidate();
    }

    public float getStrokeWidth() {
        /* instant patch dispatch */
        if (!AndroidInstantRuntime.support($ipChange, "805710063")) {
            // NOOP
        } else {
            return ((Float) $ipChange.ipc$dispatch("805710063", new Object[]{this})).floatValue();
        }
        return mPaintStroke.getStrokeWidth();
    }

    public void setStrokeWidth(float strokeWidth) {
        /* instant patch dispatch */
        if (!AndroidInstantRuntime.support($ipChange, "127268885")) {
            // NOOP
        } else {
            $ipChange.ipc$dispatch("127268885", new Object[]{this, Float.valueOf(strokeWidth)});
            return;
        }
        mPaintStroke.setStrokeWidth(strokeWidth);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        /* instant patch dispatch */
        if (!AndroidInstantRuntime.support($ipChange, "1442857809")) {
            // NOOP
        } else {
            $ipChange.ipc$dispatch("1442857809", new Object[]{this, canvas});
            return;
        }
        super.onDraw(canvas);
        // An unbound indicator draws nothing.
        if (mViewPager == null) {
            return;
        }
        final int count;
        final PagerAdapter adapter = mViewPager.getAdapter();
        if (adapter instanceof BannerAdapter) {
            count = ((BannerAdapter) adapter).getRealCount();
        } else {
            count = adapter.getCount();
        }
        // An empty adapter draws nothing, which also keeps the modulo below from dividing by zero.
        if (count == 0) {
            return;
        }

        if (count < 3 && mCurrentPage >= count) {
            // With fewer than three pages, a stored page past the end is pulled back to the last
            // page through the pager, and drawing is retried on the next frame. Larger counts rely
            // on the modulo instead. For example, count 2 and page 4 move the pager to page 1.
            setCurrentItem(count - 1);
            invalidate();
            return;
        }

        int longSize;
        int longPaddingBefore;
        int longPaddingAfter;
        int shortPaddingBefore;
        // Padding is mapped onto a long axis (the one the dots run along) and a short axis, so the
        // placement code below serves both orientations.
        if (mOrientation == 0) {
            longSize = getWidth();
            longPaddingBefore = getPaddingLeft();
            longPaddingAfter = getPaddingRight();
            shortPaddingBefore = getPaddingTop();
        } else {
            longSize = getHeight();
            longPaddingBefore = getPaddingTop();
            longPaddingAfter = getPaddingBottom();
            shortPaddingBefore = getPaddingLeft();
        }

        // Each slot advances by 3r plus the margin: a 2r dot and an r gap.
        final float threeRadius = mRadius * 3;
        final float shortOffset = shortPaddingBefore + mRadius;
        // The first dot's center sits one radius and half a margin in from the leading padding.
        // The margin half uses integer division, so 6 gives 3 and 5 gives 2.
        float longOffset = longPaddingBefore + mRadius + mMargin / 2;
        if (mCentered) {
            // This moves the first center so the run of slots is centered within the padded
            // length. For example, a content length of 100 with r=4, margin 6 and three dots adds
            // 50 − 27 = 23.
            longOffset += ((longSize - longPaddingBefore - longPaddingAfter) / 2.0f) - ((count * (threeRadius + mMargin)) / 2.0f);
        }

        float dX;
        float dY;

        float pageFillRadius = mRadius;
        if (mPaintStroke.getStrokeWidth() > 0) {
            // Half the stroke width is taken off because a stroke is centered on its path. For
            // example, r=6 with stroke 2 gives 5, so the outline's outer edge stays at radius 6.
            pageFillRadius -= mPaintStroke.getStrokeWidth() / 2.0f;
        }

        //Draw stroked circles
        final int mPageCount = count;
        // Looping banners report positions past the real count. For example, real count 3 and page
        // 7 select dot 1.
        final int selectedPage = mCurrentPage % mPageCount;
        for (int iLoop = 0; iLoop < mPageCount; iLoop++) {
            // For example, r=4, margin 6, no padding and selected page 1 give centers at 7, 25 and
            // 51. The third is pushed 2r further because the pill is 2r longer than a dot.
            float drawLong = longOffset + (iLoop * (threeRadius + mMargin));
            if (iLoop > selectedPage) {
                drawLong += 2 * mRadius;
            }
            if (mOrientation == 0) {
                dX = drawLong;
                dY = shortOffset;
            } else {
                dX = shortOffset;
                dY = drawLong;
            }
            // Only paint fill if not completely transparent
            if (mPaintPageFill.getAlpha() > 0) {
                if (iLoop == selectedPage) {
                    canvas.drawCircle(dX, dY, pageFillRadius, mPaintPageFill);
                    // The selected slot gets a second background circle 2r along the long axis,
                    // under the far end of the pill.
                    canvas.drawCircle(mOrientation == 0 ? dX + 2 * mRadius : dX, mOrientation == 0 ? dY : dY + 2 * mRadius, pageFillRadius, mPaintPageFill);
                } else {
                    canvas.drawCircle(dX, dY, pageFillRadius, mPaintPageFill);
                }

            }

            // Only paint stroke if a stroke width was non-zero
            if (pageFillRadius != mRadius) {
                // The radius differs only when the stroke width is above zero, so outlines are
                // drawn only then.
                if (iLoop == selectedPage) {
                    canvas.drawCircle(dX, dY, pageFillRadius, mPaintStroke);
                    canvas.drawCircle(mOrientation == 0 ? dX + 2 * mRadius : dX, mOrientation == 0 ? dY : dY + 2 * mRadius, pageFillRadius, mPaintStroke);
                } else {
                    canvas.drawCircle(dX, dY, pageFillRadius, mPaintStroke);
                }
            }
        }

        //Draw the filled circle for the selected page
        float cx;
        float cy;
        // No 2r shift is applied here, because only slots after the selected one are pushed. The
        // pill starts exactly at the selected slot's center.
        float drawLong = selectedPage * (threeRadius + mMargin);
        if (mOrientation == 0) {
            cx = longOffset + drawLong;
            cy = shortOffset;
        } else {
            cx = shortOffset;
            cy = longOffset + drawLong;
        }
        // The pill is built from a circle at the slot center, a rectangle 2r long and 2r thick,
        // and a second circle at the far end, for 4r in total along the axis.
        canvas.drawCircle(cx, cy, mRadius, mPaintFill);
        // Pill shape: rectangle joining two circles
        if (mOrientation == 0) {
            canvas.drawRect(cx, cy - mRadius, cx + 2 * mRadius, cy + mRadius, mPaintFill);
            canvas.drawCircle(cx + 2 * mRadius, cy, mRadius, mPaintFill);
        } else {
            canvas.drawRect(cx - mRadius, cy, cx + mRadius, cy + 2 * mRadius, mPaintFill);
            canvas.drawCircle(cx, cy + 2 * mRadius, mRadius, mPaintFill);
        }
    }

    @Override
    public void setViewPager(ViewPager view) {
        /* instant patch dispatch */
        if (!AndroidInstantRuntime.support($ipChange, "1194188796")) {
            // NOOP
        } else {
            $ipChange.ipc$dispatch("1194188796", new Object[]{this, view});
            return;
        }
        // Binding the same pager again is a no-op, which avoids removing and re-adding the
        // listener.
        if (mViewPager == view) {
            return;
        }
        if (mViewPager != null) {
            // The old pager stops reporting to this view. If the new pager has no adapter, the
            // exception below comes after this, while mViewPager still refers to the old pager.
            mViewPager.setOnPageChangeListener(null);
        }
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }

        mViewPager = view;
        // This replaces whatever single listener the pager had. Code that needs pager events
        // should register through setOnPageChangeListener on this view.
        mViewPager.setOnPageChangeListener(this);
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        /* instant patch dispatch */
        if (!AndroidInstantRuntime.support($ipChange, "-2088484286")) {
            // NOOP
        } else {
            $ipChange.ipc$dispatch("-2088484286", new Object[]{this, listener});
            return;
        }
        // This listener receives every pager callback after this view has handled it. Null stops
        // the forwarding.
        mListener = listener;
    }

    @Override
    public void setCurrentItem(int item) {
        /* instant patch dispatch */
        if (!AndroidInstantRuntime.support($ipChange, "-2135469546")) {
            // NOOP
        } else {
            $ipChange.ipc$dispatch("-2135469546", new Object[]{this, Integer.valueOf(item)});
            return;
        }
        if (mViewPager == null) {
            // Calling this before setViewPager is an error, because the page change has to go
            // through the pager.
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        mViewPager.setCurrentItem(item);
        // The field is assigned after the pager call, so it ends up equal to item even if a
        // page-selected callback changed it during that call.
        mCurrentPage = item;
    }

    public void setMargin(int margin) {
        /* instant patch dispatch */
        if (!AndroidInstantRuntime.support($ipChange, "906519968")) {
            // NOOP
        } else {
            $ipChange.ipc$dispatch("906519968", new Object[]{this, Integer.valueOf(margin)});
            return;
        }
        // The argument is in dp and is stored as pixels for the current display density. It is
        // read on the next measure and draw.
        mMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin, getResources().getDisplayMetrics());
    }

    /**
     * Parcelable state that carries the current page along with the View's own saved state.
     */
    public static class SavedState extends View.BaseSavedState {
        private static transient /* synthetic */ IpChange $ipChange;
        @SuppressWarnings("UnusedDeclaration")
        public static final Parcelable.Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                /* instant patch dispatch */
                if (!AndroidInstantRuntime.support($ipChange, "1492570827")) {
                    // NOOP
                } else {
                    return (SavedState) $ipChange.ipc$dispatch("1492570827", new Object[]{this, in});
                }
                // Rebuilds the state from a parcel written by writeToParcel below.
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                /* instant patch dispatch */
                if (!AndroidInstantRuntime.support($ipChange, "977169606")) {
                    // NOOP
                } else {
                    return (SavedState[]) $ipChange.ipc$dispatch("977169606", new Object[]{this, Integer.valueOf(size)});
                }
                return new SavedState[size];
            }
        };
        /**
         * Page index as stored by onSaveInstanceState.
         */
        int currentPage;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            // The super constructor reads the View state first, so currentPage is read next, in
            // the same order writeToParcel wrote it.
            currentPage = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            /* instant patch dispatch */
            if (!AndroidInstantRuntime.support($ipChange, "-1583620172")) {
                // NOOP
            } else {
                $ipChange.ipc$dispatch("-1583620172", new Object[]{this, dest, Integer.valueOf(flags)});
                return;
            }
            super.writeToParcel(dest, flags);
            // Written after the superclass data, matching the read order in the parcel
            // constructor.
            dest.writeInt(currentPage);
        }
    }
}
