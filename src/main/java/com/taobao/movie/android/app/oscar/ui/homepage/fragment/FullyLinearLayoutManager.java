/*
 * Sizes a linear RecyclerView to fit all of its items, so it can sit inside another scrolling
 * container. When either measure spec is not EXACTLY, onMeasure measures every adapter position
 * through measureItem. It sums the sizes along the scroll axis, takes the cross-axis size from the
 * first item and adds padding. The result goes to the RecyclerView's layout height on a posted
 * runnable. A shared measuredSizes buffer carries each item's size from measureItem back to the
 * loop, and a cached reflective field forces decoration insets to be recomputed around each manual
 * measurement.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.fragment;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

public class FullyLinearLayoutManager extends LinearLayoutManager {

    /**
     * Static, so the first failed reflective lookup turns off insets marking for every instance.
     */
    private static boolean insetsDirtySupported = true;
    private static Field insetsDirtyField;
    private Rect decorInsets = new Rect();
    private RecyclerView recyclerView;
    private int measuredHeight;
    private int scrollState;
    /**
     * Reused output buffer: index 0 is width and index 1 is height, both including margins and
     * decorations. It is overwritten by each measured item and keeps the last values when a
     * measurement is skipped or fails.
     */
    private int[] measuredSizes = new int[2];
    private int defaultSize;
    private boolean skipChildMeasure;

    /**
     * A size of 0 with UNSPECIFIED lets a child take whatever size it wants along that axis.
     */
    public static int unspecifiedMeasureSpec() {
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    /**
     * Works as a wrap-content measure: vertical items of heights 100, 200 and 150 with 10px top
     * and bottom padding give a height of 470. The width comes from item 0's measured width plus
     * the left and right padding.
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        // True for both AT_MOST and EXACTLY, meaning widthSize and heightSize are real bounds.
        boolean isWidthSpecExactly = widthMode != View.MeasureSpec.UNSPECIFIED;
        boolean isHeightSpecExactly = heightMode != View.MeasureSpec.UNSPECIFIED;
        boolean widthIsExactly = widthMode == View.MeasureSpec.EXACTLY;
        boolean heightIsExactly = heightMode == View.MeasureSpec.EXACTLY;
        int unspecifiedSpec = unspecifiedMeasureSpec();
        // With both sides fixed there is nothing to wrap, so the normal measurement applies.
        if (widthIsExactly && heightIsExactly) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        boolean isVertical = getOrientation() == VERTICAL;
        // Seeds the buffer only when it is all zeros, so items skipped by skipChildMeasure add the
        // seeded or last-measured size.
        initMeasuredSizes(widthSize, heightSize, isVertical);
        // Drops scrap and cached views so every position below is bound and measured afresh.
        recycler.clear();
        int itemStateCount = state.getItemCount();
        int adapterCount = getItemCount();

        int width = 0;
        int height = 0;
        for (int i = 0; i < adapterCount; i++) {
            if (isVertical) {
                if (!skipChildMeasure) {
                    if (i < itemStateCount) {
                        measureItem(recycler, i, widthSize, unspecifiedSpec, measuredSizes);
                    } else {
                        measureBlankItem(i);
                    }
                }
                height += measuredSizes[1];
                // The cross-axis size is taken from the first item only, not the widest or
                // tallest.
                if (i == 0) {
                    width = measuredSizes[0];
                }
            } else {
                if (!skipChildMeasure) {
                    if (i < itemStateCount) {
                        measureItem(recycler, i, unspecifiedSpec, heightSize, measuredSizes);
                    } else {
                        measureBlankItem(i);
                    }
                }
                width += measuredSizes[0];
                if (i == 0) {
                    height = measuredSizes[1];
                }
            }
        }

        if (widthIsExactly) {
            width = widthSize;
        } else {
            width += getPaddingLeft() + getPaddingRight();
            // Under AT_MOST the width is capped at the available size. Height gets no such cap and
            // can exceed heightSize.
            if (isWidthSpecExactly) {
                width = Math.min(width, widthSize);
            }
        }

        if (heightIsExactly) {
            height = heightSize;
        } else {
            height += getPaddingTop() + getPaddingBottom();
        }

        measuredHeight = height;

        int tHeight = height;
        String str="set height: "+height;
        if (recyclerView != null) {
            // Posted rather than applied inline, because changing layout params during a measure
            // pass would request another layout from within it.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                    layoutParams.height = tHeight;
                    recyclerView.setLayoutParams(layoutParams);
                }
            });
        }
        //拖动状态下，只有内容尺寸达到可用尺寸时才开启overScroll模式，否则关闭
        if (recyclerView != null && this.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
            // Overscroll glow is enabled only when content fills the bounded scroll-axis size.
            // With an UNSPECIFIED spec it is always turned off.
            boolean overScroll = isVertical ? (isHeightSpecExactly && height >= heightSize) : (isWidthSpecExactly && width >= widthSize);
            ViewCompat.setOverScrollMode(recyclerView, overScroll ? ViewCompat.OVER_SCROLL_ALWAYS : ViewCompat.OVER_SCROLL_NEVER);
        }
    }

    private void initMeasuredSizes(int widthSize, int heightSize, boolean isVertical) {
        // Both entries being zero marks the buffer as unseeded. setOrientation creates that state
        // on an orientation change.
        if (this.measuredSizes[0] == 0 && this.measuredSizes[1] == 0) {
            if (isVertical) {
                this.measuredSizes[0] = widthSize;
                this.measuredSizes[1] = this.defaultSize;
            } else {
                this.measuredSizes[0] = this.defaultSize;
                this.measuredSizes[1] = heightSize;
            }
        }
    }

    @Override
    public void setOrientation(int orientation) {
        // The null check is needed because the superclass constructor may call this before this
        // class's field initializers have run.
        if (this.measuredSizes != null) {
            if (getOrientation() != orientation) {
                this.measuredSizes[0] = 0;
                this.measuredSizes[1] = 0;
            }
        }
        super.setOrientation(orientation);
    }

    /**
     * 测量View的手动实现
     */
    private void measureItem(RecyclerView.Recycler recycler, int position, int widthSize, int heightSize, int[] measuredDimension) {
        View view;
        try {
            // A position the recycler cannot supply leaves measuredDimension unchanged, so the
            // previous item's size is counted again.
            view = recycler.getViewForPosition(position);
        } catch (IndexOutOfBoundsException e) {
            return;
        }

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int widthPadding = getPaddingLeft() + getPaddingRight();
        int heightPadding = getPaddingTop() + getPaddingBottom();
        int widthMargin = layoutParams.leftMargin + layoutParams.rightMargin;
        int heightMargin = layoutParams.topMargin + layoutParams.bottomMargin;


        // RecyclerView caches decoration insets per LayoutParams, so marking them dirty makes
        // calculateItemDecorationsForChild recompute them for this position.
        markInsetsDirty(layoutParams);
        calculateItemDecorationsForChild(view, decorInsets);
        int widthDecoration = getRightDecorationWidth(view) + getLeftDecorationWidth(view);
        int heightDecoration = getTopDecorationHeight(view) + getBottomDecorationHeight(view);
        // The parent size here is the caller's spec, which is UNSPECIFIED along the scroll axis.
        // Padding, margins and decoration are passed as the space already used.
        view.measure(
                getChildMeasureSpec(
                        widthSize,
                        widthPadding + widthMargin + widthDecoration,
                        layoutParams.width,
                        canScrollHorizontally()
                ),
                getChildMeasureSpec(
                        heightSize,
                        heightPadding + heightMargin + heightDecoration,
                        layoutParams.height,
                        canScrollVertically()
                )

        );

        // The decorated size plus margins is the full space the item occupies in the list.
        measuredDimension[0] =
                getDecoratedMeasuredWidth(view) + layoutParams.leftMargin + layoutParams.rightMargin;
        measuredDimension[1] =
                getDecoratedMeasuredHeight(view) + layoutParams.bottomMargin + layoutParams.topMargin;
        String str="measureChild:height ="+measuredDimension[1]+",index = "+position;
        // Marked dirty again so the real layout pass recomputes insets rather than reusing the
        // ones cached during this measurement.
        markInsetsDirty(layoutParams);
        // Returns the view to the pool so the next getViewForPosition can reuse it.
        recycler.recycleView(view);
    }

    private static void markInsetsDirty(RecyclerView.LayoutParams layoutParams) {
        if (!insetsDirtySupported) {
            return;
        }
        try {
            if (insetsDirtyField == null) {
                // Looked up once and cached statically. setAccessible is needed because the field
                // is not public.
                insetsDirtyField = RecyclerView.LayoutParams.class.getDeclaredField("mInsetsDirty");
                insetsDirtyField.setAccessible(true);
            }
            insetsDirtyField.set(layoutParams, true);
        } catch (NoSuchFieldException ignored) {
            // A missing field or refused access stops further attempts rather than retrying on
            // every item.
            disableInsetsReflection();
        } catch (IllegalAccessException ignored) {
            disableInsetsReflection();
        }
    }

    private static void disableInsetsReflection() {
        insetsDirtySupported = false;
    }


    private void measureBlankItem(int index) {
    }


    protected FullyLinearLayoutManager() {
        super(null);
    }

}
