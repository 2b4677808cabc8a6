/*
 * Draws solid Paint dividers of a fixed thickness between RecyclerView items, leaving none after
 * the adapter's final item. getItemOffsets reserves size pixels below each item (orientation 1) or
 * to its right (otherwise). onDrawOver then paints rectangles in that space above the item views.
 * Size is 0 and the Paint uses its default colour until setSize and setColor are called.
 */
package com.taobao.movie.android.commonui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class DividerLine extends RecyclerView.ItemDecoration {
    private static transient IpChange $ipChange;
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    /**
     * With 1, bars are drawn below each item by drawHorizontal; any other value draws bars to the
     * right of each item by drawVertical.
     */
    protected int orientation;
    protected Paint paint;
    /**
     * Thickness in pixels for both the offset and the drawn bar; at 0 nothing is visible.
     */
    protected int size;

    /**
     * The default is orientation 1, which gives lines between the rows of a vertical list.
     */
    public DividerLine() {
        this(1);
    }

    /**
     * The adapter's last item keeps the rect as passed, which RecyclerView has zeroed, so no gap
     * follows it.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1314574666")) {
            ipChange.ipc$dispatch("1314574666", new Object[]{this, rect, view, recyclerView, state});
        } else if (recyclerView.getChildAdapterPosition(view) == recyclerView.getAdapter().getItemCount() - 1) {
        } else {
            if (this.orientation == 1) {
                rect.set(0, 0, 0, this.size);
            } else {
                rect.set(0, 0, this.size, 0);
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "730888474")) {
            ipChange.ipc$dispatch("730888474", new Object[]{this, canvas, recyclerView, state});
            return;
        }
        // Dispatches by orientation: 1 draws horizontal bars between rows, and any other value
        // draws vertical bars between columns.
        super.onDrawOver(canvas, recyclerView, state);
        if (this.orientation == 1) {
            drawHorizontal(canvas, recyclerView);
        } else {
            drawVertical(canvas, recyclerView);
        }
    }

    public void setColor(int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1172695697")) {
            ipChange.ipc$dispatch("-1172695697", new Object[]{this, new Integer(i)});
            return;
        }
        this.paint.setColor(i);
    }

    public void setSize(int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "605393041")) {
            ipChange.ipc$dispatch("605393041", new Object[]{this, new Integer(i)});
            return;
        }
        this.size = i;
    }

    public DividerLine(int i) {
        this.orientation = i;
        this.paint = new Paint();
    }

    /**
     * Draws a bar from the left padding to the right padding edge, starting just below each
     * child's bottom margin.
     */
    protected void drawHorizontal(Canvas canvas, RecyclerView recyclerView) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-29249089")) {
            ipChange.ipc$dispatch("-29249089", new Object[]{this, canvas, recyclerView});
            return;
        }
        int paddingLeft = recyclerView.getPaddingLeft();
        int width = recyclerView.getWidth() - recyclerView.getPaddingRight();
        int childCount = recyclerView.getChildCount();
        // Skips the adapter's last item, matching the missing offset for the final item.
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            if (recyclerView.getChildAdapterPosition(childAt) == recyclerView.getAdapter().getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
            int bottom = childAt.getBottom() + layoutParams.bottomMargin;
            canvas.drawRect((float) paddingLeft, (float) bottom, (float) width, (float) (this.size + bottom), this.paint);
        }
    }

    /**
     * Example: a child whose right edge is 200 with a right margin of 10 and a size of 2 gets a
     * bar from x 210 to 212, spanning the padded height.
     */
    protected void drawVertical(Canvas canvas, RecyclerView recyclerView) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "410916141")) {
            ipChange.ipc$dispatch("410916141", new Object[]{this, canvas, recyclerView});
            return;
        }
        int paddingTop = recyclerView.getPaddingTop();
        int height = recyclerView.getHeight() - recyclerView.getPaddingBottom();
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            // Same rule as the offsets: the adapter's final item gets no bar.
            if (recyclerView.getChildAdapterPosition(childAt) == recyclerView.getAdapter().getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
            int right = childAt.getRight() + layoutParams.rightMargin;
            canvas.drawRect((float) right, (float) paddingTop, (float) (this.size + right), (float) height, this.paint);
        }
    }
}
