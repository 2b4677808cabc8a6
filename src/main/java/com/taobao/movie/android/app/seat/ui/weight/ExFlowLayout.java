/*
 * Lays out children left to right, mirrored in RTL, wrapping to a new row when the next child
 * would pass the end padding, and can fold the content to its first fold_lines rows. onMeasure
 * counts rows and sets isFoldable, foldHeight and oriHeight. setExpanded animates the layout
 * params height between those two heights, and onLayout stops placing children past the fold
 * unless expanded. refresh() clears that state and restores the params captured at the first
 * measure.
 */
package com.taobao.movie.android.app.seat.ui.weight;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;

import com.taobao.movie.android.trade.R;

import unnamed.IntArithmetic;

/**
 * 可折叠的FlowLayout
 */
@SuppressWarnings("ResourceType")
public class ExFlowLayout extends ViewGroup {
    private final String TAG = "ExFlowLayout";
    private int lineSpacing;
    private int itemSpacing;

    /**
     * Rows beyond maxLines are neither measured nor laid out. Integer.MAX_VALUE, the attribute
     * default, means no limit.
     */
    private int maxLines;
    /**
     * Number of rows shown while folded. 0 disables folding, and loadFromAttributes forces 0 when
     * the value exceeds maxLines.
     */
    private int foldLines;

    // 记录原高度 以便折叠和展开之间相互切换
    int oriHeight;
    // 折叠时的高度
    int foldHeight;

    // 是否展开
    boolean isExpanded;
    // 是否可折叠
    boolean isFoldable;
    // 上次测量的行数，决定展开/折叠动画时长
    int lineCount;

    // 原始的布局参数，refresh时恢复
    ViewGroup.LayoutParams oriParams;

    /**
     * Told after every layout pass whether the content is foldable.
     */
    FoldLineCallback foldLineCallback;

    /**
     * 根据测量模式确定最终尺寸
     *
     * @param size  自身设置相关的尺寸
     * @param spec  系统宽高测量限制
     * @param child 子view相关的尺寸
     * @return 实际需要展示的尺寸
     */
    private int getMeasuredDimension(int size, int spec, int child) {
        int result;
        // Example: AT_MOST with size 500 and child 320 gives 320, EXACTLY gives 500 whatever the
        // child needs, and UNSPECIFIED gives the child size 320.
        switch (spec) {
            case MeasureSpec.AT_MOST:
                result = Math.min(child, size);
                break;
            case MeasureSpec.EXACTLY:
                result = size;
                break;
            default:
                result = child;
        }

        return result;
    }

    private void loadFromAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ExFlowLayout, 0, 0);
        lineSpacing = a.getDimensionPixelSize(R.styleable.ExFlowLayout_lineSpacing, 0);
        itemSpacing = a.getDimensionPixelSize(R.styleable.ExFlowLayout_itemSpacing, 0);
        maxLines = a.getInt(R.styleable.ExFlowLayout_max_lines, Integer.MAX_VALUE);
        foldLines = a.getInt(R.styleable.ExFlowLayout_fold_lines, 0);

        // A fold limit above the line limit can never be reached, because measuring stops at
        // maxLines first. So fold_lines 4 with max_lines 3 becomes 0.
        if (foldLines > maxLines) {
            foldLines = 0;
        }
        // The TypedArray goes back to the framework pool; every value needed has already been
        // copied into fields.
        a.recycle();
    }

    public ExFlowLayout(Context context) {
        this(context, null);
    }

    public ExFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadFromAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ExFlowLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        loadFromAttributes(context, attrs);
    }

    public int getItemSpacing() {
        return itemSpacing;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public boolean isFoldable() {
        return isFoldable;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            // Nothing to lay out without children.
            return;
        }

        // Positions are computed left to right as in LTR and then mirrored against maxChildRight
        // when each child is laid out.
        final boolean isRtl = (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL);

        final int startPadding = isRtl ? getPaddingRight() : getPaddingLeft();
        final int endPadding = isRtl ? getPaddingLeft() : getPaddingRight();

        int x = startPadding;
        int y = getPaddingTop();
        // 上一个子view的底部，换行时以此为基准
        int cb = y;
        // Rows placed so far, compared against foldLines and maxLines.
        int rowCount = 1;

        View child;
        ViewGroup.LayoutParams mParams;
        int cl, cr, ct;
        int mLeftMargin, mRightMargin;

        // Rightmost coordinate a child may reach, relative to this view's own left edge.
        final int maxChildRight = r - l - endPadding;
        for (int index = 0; index < getChildCount(); index++) {
            child = getChildAt(index);

            if (child.getVisibility() == View.GONE) continue;
            mParams = child.getLayoutParams();

            if (mParams instanceof MarginLayoutParams) {
                MarginLayoutParams params = (MarginLayoutParams) mParams;
                mLeftMargin = MarginLayoutParamsCompat.getMarginStart(params);
                mRightMargin = MarginLayoutParamsCompat.getMarginEnd(params);
            } else {
                mLeftMargin = 0;
                mRightMargin = 0;
            }

            cl = x + mLeftMargin;

            // The child does not fit in the current row, so a new row starts lineSpacing below the
            // previous child's bottom.
            if (cl + child.getMeasuredWidth() > maxChildRight) {
                rowCount++;
                // Placement stops once a row passes foldLines while collapsed, or passes maxLines
                // in any state. The remaining children are not laid out in this pass.
                if ((foldLines > 0 && rowCount > foldLines && !isExpanded)
                        // 超过maxline 直接break
                        || rowCount > maxLines) {
                    break;
                }
                x = startPadding;
                y = cb + lineSpacing;
                cl = x + mLeftMargin;
            }

            cr = cl + child.getMeasuredWidth();
            ct = y;
            cb = ct + child.getMeasuredHeight();
            if (isRtl) {
                child.layout(maxChildRight - cr, ct, maxChildRight - x - mLeftMargin,
                        cb);
            } else {
                child.layout(cl, ct, cr, cb);
            }

            // Advance past this child, its margins and the item gap.
            x += mLeftMargin + mRightMargin + child.getMeasuredWidth() + itemSpacing;
        }
        // Reports the isFoldable value computed by the preceding onMeasure.
        if (null != foldLineCallback) {
            foldLineCallback.onLayoutFold(isFoldable);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int width = 0;
        int height = 0;

        int rowWidth = 0;
        // 目前为止子view的最大高度
        int rowHeight = 0;

        // Reset on every measure. setExpanded reads it when maxLines is unlimited.
        lineCount = 1;

        // With an UNSPECIFIED width there is no right bound, so all children stay on one row.
        int measureW = Integer.MAX_VALUE;
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) measureW = widthSize;

        int maxChildRight = measureW - getPaddingRight();

        int cl = getPaddingLeft();
        int ct = getPaddingTop();

        int mLeftMargin, mRightMargin;

        int cr;
        int cb = ct;

        // foldHeight is recomputed on each pass, but isFoldable is never cleared here; only
        // refresh() resets it.
        foldHeight = 0;
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);

            if (child.getVisibility() == View.GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            ViewGroup.LayoutParams mParams = child.getLayoutParams();

            if (mParams instanceof MarginLayoutParams) {
                MarginLayoutParams params = (MarginLayoutParams) mParams;
                mLeftMargin = params.leftMargin;
                mRightMargin = params.rightMargin;
            } else {
                mLeftMargin = 0;
                mRightMargin = 0;
            }

            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());

            if (cl + mLeftMargin + child.getMeasuredWidth() > maxChildRight) {
                lineCount++;
                // Fires on every wrap into a row past foldLines. For example, foldLines 2 makes
                // the third row set it.
                if (foldLines > 0 && lineCount > foldLines) {
                    isFoldable = true;
                    // Derived from foldLines, lineSpacing and the tallest child measured so far,
                    // and recomputed on each further wrap.
                    foldHeight = IntArithmetic.sumTimesPlus(foldLines, -1, lineSpacing, rowHeight * foldLines);
                }
                if (lineCount > maxLines) {
                    // 超过maxline 直接break
                    break;
                }
                cl = getPaddingLeft();
                ct = cb + lineSpacing;
            }

            cr = cl + mLeftMargin + child.getMeasuredWidth();
            // cb ends at the bottom of the last measured child, which gives the content height
            // used below.
            cb = ct + child.getMeasuredHeight();

            // rowWidth tracks the widest right edge over all rows.
            if (cr > rowWidth) rowWidth = cr;
            cl += mLeftMargin + mRightMargin + itemSpacing
                    + child.getMeasuredWidth();

        }
        width = getMeasuredDimension(widthSize, widthMode, rowWidth + getPaddingRight());
        height = getMeasuredDimension(heightSize, heightMode, cb + getPaddingBottom());
        // oriHeight keeps the largest full height seen since refresh. setExpanded uses it as the
        // expanded target even after the layout params hold a folded height.
        if (oriHeight == 0 || oriHeight < height) {
            oriHeight = height;
        }
        // Captured only on the first measure, before any animation rewrites
        // getLayoutParams().height, so that refresh() can restore these values.
        if (oriParams == null) {
            oriParams = new LayoutParams(getLayoutParams().width, getLayoutParams().height);
        }
        // 如果折叠，用计算出来的折叠高度， 不折叠用正常高度
        setMeasuredDimension(width, isFoldable ? getMeasuredDimension(heightSize, heightMode, foldHeight) : height);
    }

    /**
     * 重置折叠状态并恢复原始布局参数
     */
    public void refresh() {
        // Zeroing oriHeight lets the next measure record a fresh full height.
        oriHeight = 0;
        foldHeight = 0;
        isExpanded = false;
        isFoldable = false;
        ViewGroup.LayoutParams params = getLayoutParams();
        // Params are restored only after a measure has captured them.
        if (null != params && oriParams != null) {
            params.width = oriParams.width;
            params.height = oriParams.height;
        }
    }

    public static void onExpandAnimationUpdate(ExFlowLayout flowLayout, ValueAnimator valueAnimator) {
        // Each frame writes the animated height into the layout params and requests a layout, so
        // the view is measured and laid out again at the new height.
        flowLayout.getLayoutParams().height = (int) valueAnimator.getAnimatedValue();
        flowLayout.requestLayout();
    }

    public void setExpanded(boolean isExpanded) {
        // Set before animating, so the layout passes during the animation already place or omit
        // the rows past the fold.
        this.isExpanded = isExpanded;
        // Expanding targets the full height recorded while measuring, and collapsing targets the
        // computed fold height.
        int dist = isExpanded ? oriHeight : foldHeight;
        // The animation starts at the current measured height. Its duration grows with the folded
        // line count; for example, maxLines 5 and foldLines 2 give 300 ms. Without a max_lines the
        // measured line count stands in for maxLines.
        ValueAnimator animator = ValueAnimator.ofInt(getMeasuredHeight(), dist).setDuration(((maxLines == Integer.MAX_VALUE ? lineCount : maxLines) - foldLines) * 100);
        animator.addUpdateListener(animation -> onExpandAnimationUpdate(this, animation));
        animator.start();
    }

    public void setFoldLineCallback(FoldLineCallback callback) {
        this.foldLineCallback = callback;
    }

    public void setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public interface FoldLineCallback {

        void onLayoutFold(boolean isFoldable);
    }
}
