/*
 * A LinearLayout with three or more children that balances the middle child's content between the
 * first and third children. While measuring child 1, it measures children 0 and 2 with their
 * margins and pads the middle child on the narrower side by the difference. It then measures the
 * middle child with both side widths counted as used width. With fewer than three children, and
 * for every other child, measurement takes the normal LinearLayout path.
 */
package com.taobao.movie.android.commonui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class MovieTitleLinearLayout extends LinearLayout {
    private static transient ISurgeon $surgeonFlag;

    public MovieTitleLinearLayout(Context context) {
        super(context);
    }

    /**
     * Measures the child with the same parent specs as the caller, then returns its measured width
     * plus its left and right margins.
     */
    private int getLength(View view, int i, int i2, int i3, int i4) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return ((Integer) iSurgeon.surgeon$dispatch("1", new Object[]{this, view, new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4)})).intValue();
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        int i5 = layoutParams.leftMargin + layoutParams.rightMargin;
        super.measureChildWithMargins(view, i, i2, i3, i4);
        return view.getMeasuredWidth() + i5;
    }

    @Override // android.widget.LinearLayout, android.view.ViewGroup
    protected void measureChildWithMargins(View view, int i, int i2, int i3, int i4) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "2")) {
            int childCount = getChildCount();
            if (childCount < 3) {
                super.measureChildWithMargins(view, i, i2, i3, i4);
                return;
            }
            int indexOfChild = indexOfChild(view);
            // Example: a left child 40 px wide and a right child 100 px wide give length 40 and
            // length2 100. The middle gets 60 px of left padding, so its content sits 100 px from
            // each side once the side children are counted.
            if (indexOfChild == 1) {
                View childAt = getChildAt(0);
                View childAt2 = getChildAt(2);
                int length = getLength(childAt, i, i2, i3, i4);
                int length2 = getLength(childAt2, i, i2, i3, i4);
                if (length > length2) {
                    // When the two widths are equal neither branch runs, and the middle child's
                    // padding stays as it was.
                    view.setPadding(0, 0, length - length2, 0);
                } else if (length < length2) {
                    view.setPadding(length2 - length, 0, 0, 0);
                }
                // i2 is widthUsed, so adding both side widths leaves the middle only the space the
                // sides do not take. The side children are measured here ahead of the middle, and
                // again when their own turn comes.
                super.measureChildWithMargins(view, i, i2 + length + length2, i3, i4);
                return;
            }
            super.measureChildWithMargins(view, i, i2, i3, i4);
            return;
        }
        iSurgeon.surgeon$dispatch("2", new Object[]{this, view, new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4)});
    }

    public MovieTitleLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public MovieTitleLinearLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
