/*
 * Builds a foldable row layout. A LayoutUpdater holds the item data and the fold flag, and each
 * change calls refresh, which rebuilds the children from getView and appends the button view last.
 * onMeasure measures every child and counts the rows the items alone need to decide whether the
 * button shows. It then records a position for each placed child and hides the items that fall
 * outside the folded rows. onLayout only places the children recorded by the last measure pass, so
 * it depends on onMeasure having run first.
 */
package cn.ixtanix.uikit.copy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its item views out left to right in rows. Folded, at most {@code zipLineCount} rows show
 * and the expand button sits at the end of the last shown row (items that do not fit beside it are
 * hidden); expanded, every row shows and the button follows the last item. The button shows only
 * when there are more rows than the folded limit. Item views come from a {@link LayoutUpdater}.
 */
public class ExpandFlowLayout extends ViewGroup {

    /** The expand/fold button and how it looks in each state. */
    public interface ExpandBtnView {
        View getExpandBtnView();

        void setExpand(boolean isExpand);
    }

    /** Supplies one view per item; tells the layout when its items or the fold state change. */
    public abstract static class LayoutUpdater<T> {
        /**
         * Set and cleared only by ExpandFlowLayout.setAdapter; while it is null, changes to the
         * data or the fold flag rebuild nothing.
         */
        private ExpandFlowLayout layout;
        private final List<T> data = new ArrayList<>();
        private boolean expanded;

        public abstract View getView(ViewGroup parent, View convertView, T item, int position);

        /**
         * Copies the given items into the updater's own list, so later changes to the caller's
         * list are not seen until setData runs again; null leaves the list empty.
         */
        public void setData(List<T> items) {
            data.clear();
            if (items != null) {
                data.addAll(items);
            }
            notifyChanged();
        }

        /**
         * Each call rebuilds every item view through refresh, even when the flag is unchanged, and
         * refresh passes the new state to the button.
         */
        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
            notifyChanged();
        }

        public boolean isExpanded() {
            return expanded;
        }

        public int getCount() {
            return data.size();
        }

        public T getItem(int position) {
            return data.get(position);
        }

        public void notifyChanged() {
            if (layout != null) {
                layout.refresh();
            }
        }
    }

    /**
     * Views that getView returned for each position, kept across refreshes and passed back as
     * convertView for the same position; entries may be null.
     */
    private final List<View> itemViews = new ArrayList<>();
    private LayoutUpdater<?> updater;
    private ExpandBtnView expandBtnView;
    /**
     * Rows shown while folded, and also the row count the items must exceed before the button
     * shows at all.
     */
    private int zipLineCount = 2;
    private final int horizontalSpacing;
    private final int verticalSpacing;
    /** Left, top of each child as computed by onMeasure; GONE children are skipped. */
    private final List<int[]> positions = new ArrayList<>();

    public ExpandFlowLayout(Context context) {
        this(context, null);
    }

    public ExpandFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        horizontalSpacing = dp(9);
        verticalSpacing = dp(9);
    }

    public void setZipLineCount(int count) {
        // Values below 1 become 1, so at least one row shows when folded; only a layout pass is
        // requested because every fold decision is made in onMeasure.
        zipLineCount = Math.max(1, count);
        requestLayout();
    }

    public void setExpandBtnView(ExpandBtnView btnView) {
        expandBtnView = btnView;
        refresh();
    }

    /**
     * Detaches the previous updater first so its later notifyChanged calls stop rebuilding this
     * layout; null removes all items but keeps the button.
     */
    public void setAdapter(LayoutUpdater<?> layoutUpdater) {
        if (updater != null) {
            updater.layout = null;
        }
        updater = layoutUpdater;
        if (updater != null) {
            updater.layout = this;
        }
        refresh();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void refresh() {
        // Every child is removed and added again, so the button, added last, is the final child;
        // onMeasure and countRows rely on that when they treat the first getChildCount() - 1
        // children as items.
        removeAllViews();
        if (updater != null) {
            LayoutUpdater raw = updater;
            int count = raw.getCount();
            for (int i = 0; i < count; i++) {
                View convert = i < itemViews.size() ? itemViews.get(i) : null;
                View view = raw.getView(this, convert, raw.getItem(i), i);
                if (i < itemViews.size()) {
                    itemViews.set(i, view);
                } else {
                    itemViews.add(view);
                }
                // A null view is stored but not added, so later children sit at a lower child
                // index than their item position.
                if (view != null) {
                    addView(view);
                }
            }
            // Drops the kept views past the new count; going from 5 items to 3 removes the last 2.
            while (itemViews.size() > count) {
                itemViews.remove(itemViews.size() - 1);
            }
        }
        View btn = buttonView();
        if (btn != null) {
            // A view can have only one parent, so the button is taken from wherever it sits before
            // it is added here.
            if (btn.getParent() instanceof ViewGroup) {
                ((ViewGroup) btn.getParent()).removeView(btn);
            }
            addView(btn);
            expandBtnView.setExpand(updater != null && updater.isExpanded());
        }
        requestLayout();
    }

    private View buttonView() {
        return expandBtnView == null ? null : expandBtnView.getExpandBtnView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = (widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize)
                - getPaddingLeft() - getPaddingRight();
        View btn = buttonView();
        boolean expanded = updater != null && updater.isExpanded();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Items hidden by the previous pass become visible again, so each pass re-decides from
            // the full set.
            child.setVisibility(VISIBLE);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }

        // Rows of the items alone, to know whether the button is needed.
        int rows = countRows(maxWidth, btn);
        // The button shows whenever the items need more rows than the limit, folded or expanded; 7
        // items 100px wide with a 10px gap in a 320px row fit 3 per row, giving 3 rows, which is
        // more than a limit of 2.
        boolean showBtn = btn != null && rows > zipLineCount;
        if (btn != null) {
            btn.setVisibility(showBtn ? VISIBLE : GONE);
        }

        positions.clear();
        int x = 0;
        int y = 0;
        int row = 1;
        int rowHeight = 0;
        int usedWidth = 0;
        int itemCount = btn == null ? getChildCount() : getChildCount() - 1;
        // The room the button needs at the end of a row, including its gap; it is 0 when the
        // button is hidden.
        int btnWidth = showBtn ? btn.getMeasuredWidth() + horizontalSpacing : 0;
        for (int i = 0; i < itemCount; i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int prevX = x;
            int prevY = y;
            int prevRowHeight = rowHeight;
            // A child wraps only if the row already holds one, so an item wider than maxWidth
            // still gets a row of its own.
            if (x > 0 && x + w > maxWidth) {
                row++;
                x = 0;
                y += rowHeight + verticalSpacing;
                rowHeight = 0;
            }
            // Continuing the example with a 40px button: row 2 takes items 3 and 4 at x 0 and 110;
            // item 5 at x 220 needs 220 + 100 + 50 = 370 > 320, so items 5 and 6 are hidden and
            // the button lands at x 220.
            boolean lastFoldedRow = !expanded && showBtn && row == zipLineCount;
            if (!expanded && (row > zipLineCount || (lastFoldedRow && x + w + btnWidth > maxWidth))) {
                // Folded: everything after the last allowed row, or that leaves no room for the
                // button on it, is hidden.
                for (int j = i; j < itemCount; j++) {
                    getChildAt(j).setVisibility(GONE);
                }
                // The item that wrapped past the limit is hidden, so that wrap is undone and the
                // button ends the last shown row instead of opening a new one.
                if (row > zipLineCount) {
                    row = zipLineCount;
                    x = prevX;
                    y = prevY;
                    rowHeight = prevRowHeight;
                }
                break;
            }
            // Stores the child index, then left and top inside the padding; onLayout reads them in
            // that order.
            positions.add(new int[]{i, x, y});
            x += w + horizontalSpacing;
            rowHeight = Math.max(rowHeight, h);
            usedWidth = Math.max(usedWidth, x - horizontalSpacing);
        }
        if (showBtn) {
            int w = btn.getMeasuredWidth();
            // When expanded, or when the last row is full, the button wraps onto a row of its own.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + verticalSpacing;
                rowHeight = 0;
            }
            positions.add(new int[]{getChildCount() - 1, x, y});
            rowHeight = Math.max(rowHeight, btn.getMeasuredHeight());
            usedWidth = Math.max(usedWidth, x + w);
        }
        int height = (positions.isEmpty() ? 0 : y + rowHeight) + getPaddingTop() + getPaddingBottom();
        // An exact width is kept; otherwise the used width plus padding applies, capped by the
        // spec size unless that size is 0.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.min(usedWidth + getPaddingLeft() + getPaddingRight(), widthSize == 0 ? Integer.MAX_VALUE : widthSize);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    /**
     * Uses the same wrapping rule as onMeasure without the button's room; it returns 0 when there
     * are no items.
     */
    private int countRows(int maxWidth, View btn) {
        int itemCount = btn == null ? getChildCount() : getChildCount() - 1;
        int rows = itemCount > 0 ? 1 : 0;
        int x = 0;
        for (int i = 0; i < itemCount; i++) {
            int w = getChildAt(i).getMeasuredWidth();
            if (x > 0 && x + w > maxWidth) {
                rows++;
                x = 0;
            }
            x += w + horizontalSpacing;
        }
        return rows;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int[] p : positions) {
            View child = getChildAt(p[0]);
            if (child == null || child.getVisibility() == GONE) {
                continue;
            }
            int left = getPaddingLeft() + p[1];
            int top = getPaddingTop() + p[2];
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /**
     * Converts dp to pixels for the current display, truncating toward zero.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
