package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

/**
 * A Linear layout that mimics ICS's auto-insertion of dividers between elements.
 * 
 * The width of each divider is determined by the intrinsic width of the divider {@link Drawable}.
 * The height of each divider is determined by the intrinsic height of the drawable.
 * 
 * See {@link LinearLayout} for more details.
 */
public class IcsLinearLayout extends LinearLayout {
    private static final int[] DIVIDER_ATTRS = {
            android.R.attr.divider,
            android.R.attr.showDividers,
            android.R.attr.dividerPadding
    };

    // Cached width of a vertical divider
    private int dividerWidth;

    // Cached height of a horizontal divider
    private int dividerHeight;

    // The divider drawable that is used to layout between each child view
    private Drawable divider;

    // The padding size used to inset dividers at the beginning and end
    private int dividerPadding;

    // The type of dividers to show
    private int showDividers;

    public IcsLinearLayout(Context context, int aveWidth) {
        super(context);

        // Indices into the TypedArray follow DIVIDER_ATTRS order: 0 is divider, 1 is showDividers,
        // 2 is dividerPadding. aveWidth is the default style attribute.
        TypedArray a = context.obtainStyledAttributes(null, DIVIDER_ATTRS, aveWidth, 0);
        setDividerDrawable(a.getDrawable(0));
        dividerPadding = a.getDimensionPixelSize(2, 0);
        // With no showDividers value, no dividers are shown.
        showDividers = a.getInteger(1, SHOW_DIVIDER_NONE);
        a.recycle();
    }

    @Override
    public void setDividerDrawable(Drawable divider) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Setting the same drawable again skips a needless relayout.
        if (divider == this.divider) {
            return;
        }
        this.divider = divider;
        if (divider != null) {
            dividerWidth = divider.getIntrinsicWidth();
            dividerHeight = divider.getIntrinsicHeight();
        } else {
            dividerWidth = 0;
            dividerHeight = 0;
        }
        // Drawing is enabled only when there is a divider, otherwise onDraw would not run.
        setWillNotDraw(divider == null);
        requestLayout();
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
            int parentHeightMeasureSpec, int heightUsed) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        final int index = indexOfChild(child);
        final int orientation = getOrientation();
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
        // Divider space is reserved by writing into the child's own LayoutParams, which replaces
        // any top or left margin it had.
        if (hasDividerBefore(index)) {
            if (orientation == VERTICAL) {
                params.topMargin = dividerHeight;
            } else {
                params.leftMargin = dividerWidth;
            }
        }

        final int count = getChildCount();
        if (index == count - 1) {
            if (hasDividerBefore(count)) {
                if (orientation == VERTICAL) {
                    params.bottomMargin = dividerHeight;
                } else {
                    params.rightMargin = dividerWidth;
                }
            }
        }

        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed,
                parentHeightMeasureSpec, heightUsed);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Dividers are drawn before super.onDraw, in the margin gaps reserved during measurement.
        if (divider != null) {
            if (getOrientation() == VERTICAL) {
                drawDividersVertical(canvas);
            } else {
                drawDividersHorizontal(canvas);
            }
        }
        super.onDraw(canvas);
    }

    private void drawDividersVertical(Canvas canvas) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child == null || child.getVisibility() == GONE) {
                continue;
            }

            if (hasDividerBefore(i)) {
                final LayoutParams childParams = (LayoutParams) child.getLayoutParams();
                // The divider fills the reserved margin above the child. For example, a child top
                // of 120 with a margin of 2 draws it over 118 to 120.
                drawHorizontalDivider(canvas, child.getTop() - childParams.topMargin);
            }
        }

        if (hasDividerBefore(count)) {
            final View child = getChildAt(count - 1);
            int bottom = 0;
            if (child == null) {
                bottom = getHeight() - getPaddingBottom() - dividerHeight;
            } else {
                bottom = child.getBottom();
            }
            drawHorizontalDivider(canvas, bottom);
        }
    }

    private void drawDividersHorizontal(Canvas canvas) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child == null || child.getVisibility() == GONE) {
                continue;
            }

            if (hasDividerBefore(i)) {
                final LayoutParams childParams = (LayoutParams) child.getLayoutParams();
                drawVerticalDivider(canvas, child.getLeft() - childParams.leftMargin);
            }
        }

        if (hasDividerBefore(count)) {
            final View child = getChildAt(count - 1);
            int right = 0;
            if (child == null) {
                right = getWidth() - getPaddingRight() - dividerWidth;
            } else {
                right = child.getRight();
            }
            drawVerticalDivider(canvas, right);
        }
    }

    private void drawHorizontalDivider(Canvas canvas, int top) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // The divider is inset from both sides by the padding plus dividerPadding.
        divider.setBounds(getPaddingLeft() + dividerPadding, top,
                getWidth() - getPaddingRight() - dividerPadding, top + dividerHeight);
        divider.draw(canvas);
    }

    private void drawVerticalDivider(Canvas canvas, int left) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        divider.setBounds(left, getPaddingTop() + dividerPadding, left + dividerWidth,
                getHeight() - getPaddingBottom() - dividerPadding);
        divider.draw(canvas);
    }

    /**
     * Determines where to position dividers between children.
     *
     * @param childIndex Index of child to check for preceding divider
     * @return true if there should be a divider before the child at childIndex
     */
    private boolean hasDividerBefore(int childIndex) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        final int count = getChildCount();
        // Only SHOW_DIVIDER_MIDDLE is honoured. Index 0 and the end position never get a divider
        // here.
        if (childIndex == 0 || childIndex == count || (showDividers & SHOW_DIVIDER_MIDDLE) == 0) {
            return false;
        }

        // A divider is needed only if a visible child precedes this index.
        for (int i = childIndex - 1; i >= 0; i--) {
            if (getChildAt(i).getVisibility() != GONE) {
                return true;
            }
        }
        return false;
    }
}
