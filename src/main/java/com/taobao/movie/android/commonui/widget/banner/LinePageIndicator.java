/*
 * Draws a page indicator for a ViewPager: a rounded background track, an optional outline around
 * it, and one rounded fill segment for the current page. The segment paths are rebuilt in
 * handleIndicatorPath on every measure pass, from the measured size and the page count of the
 * bound pager's adapter. Anything that changes the geometry or the page count therefore goes
 * through requestLayout rather than just invalidate. Once setViewPager binds a pager, the view
 * registers itself as that pager's page-change listener. onPageSelected stores the page and
 * redraws, and every pager callback is also passed on to the optional listener set through
 * setOnPageChangeListener. Each method first asks InstrumentAPI whether a replacement is
 * registered for its key and, if so, dispatches the call there and skips its own body.
 */
package com.taobao.movie.android.commonui.widget.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.HashMap;
import java.util.Map;

/**
 * Page indicator that draws a rounded segment per page over a rounded background track.
 */
public class LinePageIndicator extends View implements PageIndicator {
    private static transient ISurgeon $surgeonFlag;
    private boolean mCentered;
    /**
     * Page position last selected, set or restored. onDraw reduces it modulo the number of segment
     * paths, so it may exceed the real page count.
     */
    private int mCurrentPage;
    /**
     * A value of 0 lays the segments along the width, and any other value lays them along the
     * height. setOrientation limits it to LinearLayout.HORIZONTAL or VERTICAL.
     */
    private int mOrientation;
    /**
     * Receives every pager callback after this view has handled it; while null, nothing is passed
     * on.
     */
    private ViewPager.OnPageChangeListener mListener;
    /**
     * Corner radius for both the track and the segments. It is read only when the paths are built
     * during measure, so a new value reaches the drawing after the next measure pass.
     */
    private float mRadius;
    /**
     * Fills the background track; its color is the page color.
     */
    private final Paint mPaintPageFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Outlines the track, and is drawn only when its stroke width is above zero.
     */
    private final Paint mPaintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Fills the segment of the current page.
     */
    private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Maps each page index, from 0 to the page count minus one, to its segment path. It stays
     * empty until a pager with at least one page is bound and measured, and onDraw draws nothing
     * while it is empty.
     */
    private Map<Integer, Path> mIndicatorPathMap = new HashMap();
    private Path mIndicatorBgPath;
    /**
     * When true, every segment starts at 0, so segment i covers pages 0 through i like a progress
     * bar. When false, each page gets its own slice. Nothing in this class changes it.
     */
    private boolean isProgressModel = true;
    private int mMargin;
    /**
     * Pager whose adapter supplies the page count; null until setViewPager is called.
     */
    private ViewPager mViewPager;

    public LinePageIndicator(Context paramContext) {
        this(paramContext, null);
    }

    public LinePageIndicator(Context paramContext, AttributeSet paramAttributeSet) {
        this(paramContext, paramAttributeSet, 0);
    }

    public LinePageIndicator(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        // The stroke style makes this paint outline the track instead of filling it.
        this.mPaintStroke.setStyle(Paint.Style.STROKE);
    }

    /**
     * Rebuilds the track path and one path per page from the measured size. Example, horizontal,
     * width 301, three pages: pageWidth is 100. In progress mode the segments span 0–100, 0–200
     * and 0–301; otherwise they span 0–100, 100–200 and 200–301. The last segment always runs to
     * the full length and so takes the remainder of the division.
     */
    private void handleIndicatorPath() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "25")) {
            surgeon.surgeon$dispatch("25", new Object[]{this});
            return;
        }

        // Cleared first so that segments left from an earlier page count never stay in the map.
        this.mIndicatorPathMap.clear();
        int width = this.getMeasuredWidth();
        int height = this.getMeasuredHeight();

        // The track covers the whole view and is built even when no pager is bound.
        RectF bgRectF = new RectF(0, 0, width, height);
        this.mIndicatorBgPath = new Path();
        mIndicatorBgPath.addRoundRect(bgRectF, mRadius, mRadius, Path.Direction.CW);

        // The length along which the pages are divided: the width when the orientation is 0, the
        // height otherwise.
        int currentLen = width;
        if (mOrientation != 0) {
            currentLen = height;
        }
        // Without a bound pager and adapter the map stays empty, so onDraw skips even the track.
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return;
        }
        PagerAdapter adapter = mViewPager.getAdapter();
        int pageLen;
        // A BannerAdapter reports its real item count, which is what the segments stand for; any
        // other adapter uses getCount.
        if (adapter instanceof BannerAdapter) {
            pageLen = ((BannerAdapter) adapter).getRealCount();
        } else {
            pageLen = adapter.getCount();
        }
        // Guards the division below against a zero or negative count.
        if (pageLen <= 0) {
            return;
        }

        // Integer division; whatever remains is added to the last segment.
        int pageWidth = currentLen / pageLen;

        for (int i = 0; i < pageLen; i++) {
            int start = isProgressModel ? 0 : pageWidth * i;

            RectF rectF;
            if (mOrientation == 0) {
                // The last segment ends at the full length, so the leftover pixels are covered.
                if (i == pageLen-1) {
                    rectF = new RectF(start, 0, currentLen, height);
                } else {
                    int end = pageWidth * (i + 1);
                    rectF = new RectF(start, 0, end, height);
                }
            } else {
                if (i == pageLen-1) {
                    rectF = new RectF(start, 0, width, currentLen);
                } else {
                    int end = pageWidth * (i + 1);
                    rectF = new RectF(0, start, width, end);
                }
            }

            Path p = new Path();
            p.addRoundRect(rectF, mRadius, mRadius, Path.Direction.CW);
            mIndicatorPathMap.put(i, p);
        }
    }

    public int getFillColor() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return ((Number) surgeon.surgeon$dispatch("6", new Object[]{this})).intValue();
        }
        return this.mPaintFill.getColor();
    }

    public int getOrientation() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return ((Number) surgeon.surgeon$dispatch("8", new Object[]{this})).intValue();
        }
        return this.mOrientation;
    }

    public int getPageColor() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return ((Number) surgeon.surgeon$dispatch("4", new Object[]{this})).intValue();
        }
        return this.mPaintPageFill.getColor();
    }

    public float getRadius() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            return ((Number) surgeon.surgeon$dispatch("14", new Object[]{this})).floatValue();
        }
        return this.mRadius;
    }

    public int getStrokeColor() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return ((Number) surgeon.surgeon$dispatch("10", new Object[]{this})).intValue();
        }
        return this.mPaintStroke.getColor();
    }

    public float getStrokeWidth() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            return ((Number) surgeon.surgeon$dispatch("12", new Object[]{this})).floatValue();
        }
        return this.mPaintStroke.getStrokeWidth();
    }

    public boolean isCentered() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{this})).booleanValue();
        }
        return this.mCentered;
    }

    /**
     * Requests a layout instead of only a redraw, because the segment paths depend on the page
     * count and are rebuilt only in onMeasure.
     */
    @Override
    public void notifyDataSetChanged() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            surgeon.surgeon$dispatch("19", new Object[]{this});
            return;
        }
        this.requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, canvas});
            return;
        }
        super.onDraw(canvas);
        // Drawing order is track, then outline, then the current segment, so the segment paints
        // over both.
        if (mIndicatorPathMap != null && mIndicatorPathMap.size() > 0) {
            if (mIndicatorBgPath != null) {
                canvas.drawPath(mIndicatorBgPath, mPaintPageFill);
            }
            if (getStrokeWidth() > 0) {
                canvas.drawPath(mIndicatorBgPath, mPaintStroke);
            }
            // Wraps the page position into the segment range. With three segments, page 7 draws
            // segment 1.
            int pos = mCurrentPage % mIndicatorPathMap.size();
            Path path = mIndicatorPathMap.get(pos);
            if (path != null) {
                canvas.drawPath(path, mPaintFill);
            }
        }
    }

    @Override
    protected void onMeasure(int paramInt1, int paramInt2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "24")) {
            surgeon.surgeon$dispatch("24", new Object[]{this, new Integer(paramInt1), new Integer(paramInt2)});
            return;
        }
        super.onMeasure(paramInt1, paramInt2);
        // Runs after super.onMeasure so that the measured width and height the paths read are
        // current.
        handleIndicatorPath();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this, new Integer(state)});
            return;
        }
        // The indicator ignores scroll state itself and only passes it on.
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            surgeon.surgeon$dispatch("21", new Object[]{this, new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)});
            return;
        }
        // Scroll offsets are only passed on, so the segment jumps from page to page instead of
        // following the finger.
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            surgeon.surgeon$dispatch("22", new Object[]{this, new Integer(position)});
            return;
        }
        // Stored before invalidate so that the redraw picks the new segment.
        this.mCurrentPage = position;
        invalidate();
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    public void onRestoreInstanceState(Parcelable paramParcelable) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "26")) {
            surgeon.surgeon$dispatch("26", new Object[]{this, paramParcelable});
            return;
        }
        // Expects the state produced by onSaveInstanceState; any other Parcelable fails this cast.
        LinePageIndicator.SavedState localSavedState = (LinePageIndicator.SavedState) paramParcelable;
        super.onRestoreInstanceState(localSavedState.getSuperState());
        this.mCurrentPage = localSavedState.currentPage;
        // Requests a layout so the paths are rebuilt while the restored page is in place.
        requestLayout();
    }

    public Parcelable onSaveInstanceState() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "27")) {
            return (Parcelable) surgeon.surgeon$dispatch("27", new Object[]{this});
        }
        // Wraps the superclass state and adds the current page to it.
        Parcelable localParcelable = super.onSaveInstanceState();
        LinePageIndicator.SavedState localSavedState = new LinePageIndicator.SavedState(localParcelable);
        localSavedState.currentPage = this.mCurrentPage;
        return localSavedState;
    }

    public void setCentered(boolean paramBoolean) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, new Boolean(paramBoolean)});
            return;
        }
        this.mCentered = paramBoolean;
        invalidate();
    }

    @Override
    public void setCurrentItem(int item) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this, new Integer(item)});
            return;
        }
        // Throws until setViewPager has bound a pager; after that it moves the pager and records
        // the page.
        if (mViewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        mViewPager.setCurrentItem(item);
        mCurrentPage = item;
    }

    public void setFillColor(int paramInt) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, new Integer(paramInt)});
            return;
        }
        this.mPaintFill.setColor(paramInt);
        invalidate();
    }

    public void setMargin(int paramInt) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this, new Integer(paramInt)});
            return;
        }
        // Takes a value in dp and stores it in pixels, truncated by the int cast.
        this.mMargin = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paramInt, getResources().getDisplayMetrics()));
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "23")) {
            surgeon.surgeon$dispatch("23", new Object[]{this, listener});
            return;
        }
        this.mListener = listener;
    }

    public void setOrientation(int paramInt) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, new Integer(paramInt)});
            return;
        }
        // Only LinearLayout.HORIZONTAL and VERTICAL are accepted; any other value throws. A valid
        // value requests a layout because the direction of the segments is built into the paths.
        switch (paramInt) {
            case LinearLayout.HORIZONTAL:
            case LinearLayout.VERTICAL:
                this.mOrientation = paramInt;
                requestLayout();
                return;
        }
        throw new IllegalArgumentException("Orientation must be either HORIZONTAL or VERTICAL.");
    }

    public void setPageColor(int paramInt) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, new Integer(paramInt)});
            return;
        }
        this.mPaintPageFill.setColor(paramInt);
        invalidate();
    }

    public void setRadius(float paramFloat) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, new Float(paramFloat)});
            return;
        }
        this.mRadius = paramFloat;
        invalidate();
    }

    public void setStrokeColor(int paramInt) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, new Integer(paramInt)});
            return;
        }
        this.mPaintStroke.setColor(paramInt);
        invalidate();
    }

    public void setStrokeWidth(float paramFloat) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, new Float(paramFloat)});
            return;
        }
        // A width of zero or less makes onDraw skip the outline.
        this.mPaintStroke.setStrokeWidth(paramFloat);
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager viewPager) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{this, viewPager});
            return;
        }
        // Binding the same pager again does nothing.
        if (mViewPager == viewPager) {
            return;
        }
        // The previous pager stops calling this view before the new pager is checked for an
        // adapter.
        if (mViewPager != null) {
            mViewPager.setOnPageChangeListener(null);
        }
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        mViewPager = viewPager;
        // From here on, this view receives the pager's callbacks; requestLayout then rebuilds the
        // paths for the new page count.
        mViewPager.setOnPageChangeListener(this);
        requestLayout();
        invalidate();
    }

    /**
     * Carries the current page through a state save and restore, in addition to the View state
     * kept by BaseSavedState.
     */
    public static class SavedState extends BaseSavedState {
        private static transient ISurgeon $surgeonFlag;
        public static final Parcelable.Creator<LinePageIndicator.SavedState> CREATOR = new Parcelable.Creator<LinePageIndicator.SavedState>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public LinePageIndicator.SavedState createFromParcel(Parcel paramAnonymousParcel) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    return (SavedState) surgeon.surgeon$dispatch("1", new Object[]{this, paramAnonymousParcel});
                }
                return new LinePageIndicator.SavedState(paramAnonymousParcel);
            }

            @Override
            public LinePageIndicator.SavedState[] newArray(int paramAnonymousInt) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    return (SavedState[]) surgeon.surgeon$dispatch("2", new Object[]{this, new Integer(paramAnonymousInt)});
                }
                return new LinePageIndicator.SavedState[paramAnonymousInt];
            }
        };
        /**
         * Page written after the superclass state and read back in the same order.
         */
        int currentPage;

        public SavedState(Parcelable paramParcelable) {
            super(paramParcelable);
        }

        /**
         * Reads the superclass state first and then the page, matching writeToParcel.
         */
        private SavedState(Parcel paramParcel) {
            super(paramParcel);
            this.currentPage = paramParcel.readInt();
        }

        public void writeToParcel(Parcel paramParcel, int paramInt) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, paramParcel, new Integer(paramInt)});
                return;
            }
            // The order here must stay the same as in the parcel constructor: superclass state
            // first, then the page.
            super.writeToParcel(paramParcel, paramInt);
            paramParcel.writeInt(this.currentPage);
        }
    }
}
