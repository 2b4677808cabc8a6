/*
 * A LinearLayoutManager that sizes its RecyclerView to fit its items when either measure spec is
 * not EXACTLY, and can cap the height. onMeasure walks adapter positions in order and calls
 * measureChild for each one. measureChild fetches a view from the recycler, measures it with
 * margins and decorations, and records the size per position. onMeasure sums those recorded sizes
 * along the scroll axis until they reach the spec size, then adds padding and applies the spec and
 * maxHeight limits.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.graphics.Rect;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class FixedHeightLinearLayoutManager extends LinearLayoutManager {
    private static final String TAG = FixedHeightLinearLayoutManager.class.getName();
    /**
     * Scratch pair, index 0 for width and 1 for height, holding the last measured child's size;
     * cacheMeasuredSize seeds it with the spec sizes only while both slots are zero.
     */
    private final int[] measuredSize = new int[2];
    /**
     * Measured sizes indexed by adapter position, margins and decorations included; entries
     * persist across measure passes and are overwritten when a position is measured again.
     */
    private final ArrayList<Integer> childHeights = new ArrayList<>();
    private final ArrayList<Integer> childWidths = new ArrayList<>();
    private final Rect decorationInsets = new Rect();
    private boolean skipChildMeasure;
    private static boolean reflectionEnabled = true;
    /**
     * Resolved once and shared by all instances; reflectionEnabled is also static, so one failed
     * lookup stops the reflective write for every instance.
     */
    private static Field insetsDirtyField = null;
    private int maxHeight;

    public FixedHeightLinearLayoutManager(Context context) {
        super(context);
    }

    public FixedHeightLinearLayoutManager(RecyclerView recyclerView) {
        super(recyclerView.getContext());
    }

    public FixedHeightLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public FixedHeightLinearLayoutManager(RecyclerView recyclerView, int orientation, boolean reverseLayout) {
        super(recyclerView.getContext(), orientation, reverseLayout);
    }

    public static int makeUnspecifiedSpec() {
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    // Sets the hidden mInsetsDirty flag via reflection so item decorations are recalculated
    private static void markInsetsDirty(RecyclerView.LayoutParams lp) {
        if (reflectionEnabled) {
            try {
                if (insetsDirtyField == null) {
                    insetsDirtyField = RecyclerView.LayoutParams.class.getDeclaredField("mInsetsDirty");
                    insetsDirtyField.setAccessible(true);
                }
                insetsDirtyField.set(lp, true);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                disableReflection();
            }
        }
    }

    private static void disableReflection() {
        reflectionEnabled = false;
    }

    /**
     * Zero or a negative value means no cap; any positive value limits the final measured height
     * even when the height spec is EXACTLY but the width is not.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        boolean hasWidthSizeSpec = widthMode != View.MeasureSpec.UNSPECIFIED;
        boolean hasHeightSizeSpec = heightMode != View.MeasureSpec.UNSPECIFIED;
        boolean isExactWidth = widthMode == View.MeasureSpec.EXACTLY;
        boolean isExactHeight = heightMode == View.MeasureSpec.EXACTLY;
        int unspecified = makeUnspecifiedSpec();
        // Only when both dimensions are EXACTLY is the size already fixed, so that case goes
        // straight to the default measurement.
        if (!isExactWidth || !isExactHeight) {
            boolean vertical = getOrientation() == VERTICAL;
            cacheMeasuredSize(widthSize, heightSize, vertical);
            int width = 0;
            int height = 0;
            // The recycler is cleared before each view is fetched by position for measuring.
            recycler.clear();
            int stateItemCount = state.getItemCount();
            int adapterItemCount = getItemCount();
            // Example, vertical with AT_MOST 500 and items 200 tall: heights sum to 200, 400, then
            // 600, which reaches 500 and stops the loop. With 20 of padding the result is min(620,
            // 500) = 500, and maxHeight 450 lowers it to 450.
            for (int i = 0; i < adapterItemCount; i++) {
                if (vertical) {
                    if (!skipChildMeasure) {
                        if (i < stateItemCount) {
                            measureChild(recycler, i, widthSize, unspecified, measuredSize);
                        } else {
                            Log.e(TAG, "index超出");
                        }
                    }

                    // Reads the recorded height rather than measuredSize, so a position whose view
                    // could not be fetched still counts its height from an earlier pass, if one
                    // exists.
                    if (i >= 0 && i < childHeights.size()) {
                        height += childHeights.get(i);
                    }

                    // The cross-axis size comes from the first item only; if no view was measured,
                    // it is the spec width cached by cacheMeasuredSize.
                    if (i == 0) {
                        width = measuredSize[0];
                    }

                    if (hasHeightSizeSpec && height >= heightSize) {
                        break;
                    }
                } else {
                    if (!skipChildMeasure) {
                        if (i < stateItemCount) {
                            measureChild(recycler, i, unspecified, heightSize, measuredSize);
                        } else {
                            Log.e(TAG, "index超出");
                        }
                    }

                    if (i >= 0 && i < childWidths.size()) {
                        width += childWidths.get(i);
                    }

                    if (i == 0) {
                        height = measuredSize[1];
                    }

                    if (hasWidthSizeSpec && width >= widthSize) {
                        break;
                    }
                }
            }

            // An unbounded spec takes the content size plus padding; AT_MOST takes the smaller of
            // that and the limit.
            if (!isExactWidth) {
                int measureWidth = width + getPaddingLeft() + getPaddingRight();
                widthSize = hasWidthSizeSpec ? Math.min(measureWidth, widthSize) : measureWidth;
            }

            if (!isExactHeight) {
                int measureHeight = height + (getPaddingTop() + getPaddingBottom());
                heightSize = hasHeightSizeSpec ? Math.min(measureHeight, heightSize) : measureHeight;
            }

            heightSize = maxHeight > 0 ? Math.min(heightSize, maxHeight) : heightSize;
            this.setMeasuredDimension(widthSize, heightSize);
        } else {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
        }
    }

    private void cacheMeasuredSize(int widthSize, int heightSize, boolean vertical) {
        if (measuredSize[0] == 0 && measuredSize[1] == 0) {
            if (vertical) {
                measuredSize[0] = widthSize;
                measuredSize[1] = heightSize;
            } else {
                measuredSize[0] = widthSize;
                measuredSize[1] = heightSize;
            }

        }
    }

    @Override
    public void setOrientation(int orientation) {
        // Clearing both slots lets cacheMeasuredSize reseed them from the next measure spec after
        // the axis changes.
        if (measuredSize != null && getOrientation() != orientation) {
            measuredSize[0] = 0;
            measuredSize[1] = 0;
        }

        super.setOrientation(orientation);
    }

    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSize, int heightSize, int[] measuredDimension) {
        View child;
        try {
            // If the position cannot be served, the method returns early, and neither measuredSize
            // nor the lists change for it.
            child = recycler.getViewForPosition(position);
        } catch (IndexOutOfBoundsException e) {
            Log.e(TAG, "list获得child错误");
            return;
        }

        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        int hPadding = this.getPaddingLeft() + this.getPaddingRight();
        int vPadding = this.getPaddingTop() + this.getPaddingBottom();
        int hMargin = lp.leftMargin + lp.rightMargin;
        int vMargin = lp.topMargin + lp.bottomMargin;
        // Forces the decoration insets to be recomputed for this view before they are read into
        // decorationInsets.
        markInsetsDirty(lp);
        calculateItemDecorationsForChild(child, decorationInsets);
        int hDecoration = getRightDecorationWidth(child) + getLeftDecorationWidth(child);
        int vDecoration = getTopDecorationHeight(child) + getBottomDecorationHeight(child);
        // The caller passes an unspecified spec of size 0 along the scroll axis, so the child's
        // own layout size decides that dimension.
        int childWidthSpec = getChildMeasureSpec(widthSize, hPadding + hMargin + hDecoration, lp.width, canScrollHorizontally());
        int childHeightSpec = getChildMeasureSpec(heightSize, vPadding + vMargin + vDecoration, lp.height, canScrollVertically());
        child.measure(childWidthSpec, childHeightSpec);
        // Recorded sizes include decorations and margins, so their sum matches the space the items
        // take when laid out.
        measuredDimension[0] = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
        measuredDimension[1] = getDecoratedMeasuredHeight(child) + lp.bottomMargin + lp.topMargin;
        if (position < childHeights.size()) {
            childHeights.set(position, measuredDimension[1]);
        } else {
            childHeights.add(position, measuredDimension[1]);
        }
        if (position < childWidths.size()) {
            childWidths.set(position, measuredDimension[0]);
        } else {
            childWidths.add(position, measuredDimension[0]);
        }
        // Marked dirty again before the view goes back to the recycler, so its decoration insets
        // are recomputed on its next layout.
        markInsetsDirty(lp);
        recycler.recycleView(child);
    }

}
