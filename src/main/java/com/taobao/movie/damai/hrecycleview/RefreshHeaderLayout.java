/*
 * Lays out a single header child, child 0, with its bottom pinned to this layout's bottom edge.
 * onMeasure measures that child at its natural height with an unspecified height spec, then sizes
 * this layout from its own specs through super.onMeasure, so the two heights can differ. onLayout
 * then shifts the child up by the difference, so a layout shorter than its child leaves the top of
 * the child above its top edge. layoutChild reads the child's params as MarginLayoutParams, and
 * the three generate methods all produce the margin-carrying nested LayoutParams. When $ipChange
 * is set, each method forwards to ipc$dispatch instead.
 */
package com.taobao.movie.damai.hrecycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.android.alibaba.ip.runtime.InstantReloadException;
import com.android.alibaba.ip.runtime.IpChange;

public class RefreshHeaderLayout extends ViewGroup {
    public static transient volatile IpChange $ipChange;

    /**
     * Carries margins so that measureChildWithMargins can subtract them from the width and
     * layoutChild can add leftMargin and topMargin to the child's position.
     */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public static transient volatile IpChange $ipChange;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public RefreshHeaderLayout(Context context) {
        this(context, (AttributeSet) null);
    }

    public RefreshHeaderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshHeaderLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Both dimensions are -1, the platform value for MATCH_PARENT, for a child added without
     * params.
     */
    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        IpChange ipChange = $ipChange;
        return (ipChange == null || !(ipChange instanceof IpChange)) ? new LayoutParams(-1, -1) : (ViewGroup.LayoutParams) ipChange.ipc$dispatch("generateDefaultLayoutParams.()Landroid/view/ViewGroup$LayoutParams;", new Object[]{this});
    }

    /**
     * Copies the source's width and height into the margin-aware type.
     */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        IpChange ipChange = $ipChange;
        return (ipChange == null || !(ipChange instanceof IpChange)) ? new LayoutParams(p) : (ViewGroup.LayoutParams) ipChange.ipc$dispatch("generateLayoutParams.(Landroid/view/ViewGroup$LayoutParams;)Landroid/view/ViewGroup$LayoutParams;", new Object[]{this, p});
    }

    /**
     * Reads the layout_ attributes from XML, margins included, into this class's own params type.
     */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        IpChange ipChange = $ipChange;
        return (ipChange == null || !(ipChange instanceof IpChange)) ? new LayoutParams(getContext(), attrs) : (ViewGroup.LayoutParams) ipChange.ipc$dispatch("generateLayoutParams.(Landroid/util/AttributeSet;)Landroid/view/ViewGroup$LayoutParams;", new Object[]{this, attrs});
    }

    /**
     * Only child 0 is measured; any further children are neither measured nor laid out.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (getChildCount() > 0) {
                // The height spec is UNSPECIFIED with size 0, so the child reports its full
                // natural height however short this layout is, while the width spec and horizontal
                // margins still bound its width.
                View child = getChildAt(0);
                // the header child is measured with an unspecified height
                measureChildWithMargins(child, widthMeasureSpec, 0, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 0);
            }
            // Sizes this layout from the given specs only, not from the child, which is why the
            // child can be taller than this layout.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            ipChange.ipc$dispatch("onMeasure.(II)V", new Object[]{this, new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)});
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // The l, t, r and b arguments are ignored; positions come only from measured sizes,
            // padding and margins.
            layoutChild();
        } else {
            ipChange.ipc$dispatch("onLayout.(ZIIII)V", new Object[]{this, new Boolean(changed), new Integer(l), new Integer(t), new Integer(r), new Integer(b)});
        }
    }

    private void layoutChild() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            getMeasuredWidth();
            int height = getMeasuredHeight();
            int offsetX = getPaddingLeft();
            int offsetY = getPaddingTop();
            getPaddingRight();
            getPaddingBottom();
            if (getChildCount() > 0) {
                View child = getChildAt(0);
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                // Trace with paddings and margins at zero, layout height 100 and child height 250:
                // tc = 0 - (250 - 100) = -150, so the child spans -150 to 100; nonzero top padding
                // and top margin move the whole child down by their sum.
                int lc = offsetX + lp.leftMargin;
                // align the child's bottom with this layout's bottom
                int tc = (offsetY + lp.topMargin) - (childHeight - height);
                child.layout(lc, tc, lc + childWidth, tc + childHeight);
                return;
            }
            return;
        }
        ipChange.ipc$dispatch("a.()V", new Object[]{this});
    }

    /**
     * Lets dispatched code reach ViewGroup's onMeasure. A method name whose hashCode matches the
     * single case unboxes two Number arguments as ints and calls super$onMeasure. Any other name
     * throws InstantReloadException, whose message gives the name, its hash and this class.
     */
    public static Object ipc$super(RefreshHeaderLayout layout, String methodName, Object... args) throws InstantReloadException {
        switch (methodName.hashCode()) {
            case 650865254:
                layout.super$onMeasure(((Number) args[0]).intValue(), ((Number) args[1]).intValue());
                return null;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        methodName, Integer.valueOf(methodName.hashCode()), "com/taobao/movie/damai/hrecycleview/RefreshHeaderLayout"));
        }
    }

    /**
     * A super call can only be made from this class's own code, so this private method exposes it
     * to ipc$super.
     */
    private void super$onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
