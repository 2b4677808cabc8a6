/*
 * Paints a solid divider after each visible item of a linear list and reserves the matching gap. A
 * subclass can set the divider's size per item by overriding getSize. In the vertical orientation
 * the gap goes below each item, and otherwise to its right. Painting can leave out the adapter's
 * last item.
 */
package com.taobao.movie.android.commonui.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 分割线大小可按item决定的DividerLine，可设置是否在最后一个item之后绘制
 */
public class VariableDividerLine extends DividerLine {

    /**
     * When false, the adapter's last item gets no painted divider. Its offset is still reserved
     * by getItemOffsets.
     */
    protected boolean drawLastItem = false;

    public VariableDividerLine(int orientation) {
        super(orientation);
    }

    /**
     * Paints a horizontal bar below each child, spanning the parent's width inside its padding.
     */
    @Override
    protected void drawHorizontal(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final int position = parent.getChildAdapterPosition(child);
            // Compares against the adapter's item count, not the child count, so a last item
            // scrolled out of view is not affected.
            if (!drawLastItem && position == parent.getAdapter().getItemCount() - 1) {
                continue;
            }
            final int size = getSize(parent, child, position);
            // A size of zero or less paints nothing, so an override of getSize can turn dividers
            // off for chosen items.
            if (size <= 0) {
                continue;
            }
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar starts below the child's bottom margin. Example: child bottom 300,
            // bottomMargin 8 and size 2 give a bar from y 308 to 310.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + size;

            c.drawRect(left, top, right, bottom, paint);
        }
    }

    /**
     * Paints a vertical bar to the right of each child, spanning the parent's height inside its
     * padding.
     */
    @Override
    protected void drawVertical(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final int position = parent.getChildAdapterPosition(child);
            if (!drawLastItem && position == parent.getAdapter().getItemCount() - 1) {
                continue;
            }
            final int size = getSize(parent, child, position);
            if (size <= 0) {
                continue;
            }
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Example: child right 400, rightMargin 4 and size 2 give a bar from x 404 to 406.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + size;

            c.drawRect(left, top, right, bottom, paint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        final int size = getSize(parent, view, position);
        // drawLastItem is not consulted here, so every item's gap is getSize long, the last item's
        // included.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    /**
     * By default every item returns the inherited size. Overrides receive the parent, the child
     * and the adapter position, so they can vary the size.
     */
    protected int getSize(RecyclerView parent, View child, int position) {
        return size;
    }

    public void setDrawLastItem(boolean drawLastItem) {
        this.drawLastItem = drawLastItem;
    }
}
