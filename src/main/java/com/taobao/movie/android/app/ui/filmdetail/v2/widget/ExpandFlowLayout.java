/*
 * The adapter owns the items and the expand flag: setAdapter and setData rebuild every child
 * through populate, while setExpand only asks for a new layout. onMeasure counts lines, hides
 * items past the fold and decides whether the button shows. onLayout then places only the items
 * left visible, using the same wrap test on x positions, and puts the button last.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children out left to right, wrapping into lines. Folded, it shows the first
 * {@link #FOLDED_LINES} lines; when more lines exist, the expand button is added as a full-width row
 * below them. Unfolded, it shows every line with the button last. The children come from an
 * {@link ExpandAdapter}.
 */
public class ExpandFlowLayout extends ViewGroup {

    public static final int FOLDED_LINES = 2;

    public interface ExpandBtnView {
        View getExpandBtnView();

        void setExpand(boolean expanded);
    }

    public abstract static class ExpandAdapter<T> {
        private final List<T> data = new ArrayList<>();
        private boolean expand;
        private ExpandFlowLayout layout;

        public abstract View createView(ViewGroup parent, View view, T item, int index);

        /**
         * The list's elements are copied into this adapter, so later changes to the caller's list
         * show only after another setData; null clears all items.
         */
        public void setData(List<T> list) {
            data.clear();
            if (list != null) {
                data.addAll(list);
            }
            notifyDataChanged();
        }

        /**
         * Only a new layout is requested, since the children stay the same and only their
         * visibility and the button change.
         */
        public void setExpand(boolean expand) {
            this.expand = expand;
            if (layout != null) {
                layout.requestLayout();
            }
        }

        public boolean isExpand() {
            return expand;
        }

        public int getCount() {
            return data.size();
        }

        public T getItem(int index) {
            return data.get(index);
        }

        public void notifyDataChanged() {
            if (layout != null) {
                layout.populate();
            }
        }
    }

    private ExpandAdapter adapter;
    private ExpandBtnView expandBtnView;
    private View btnView;

    public ExpandFlowLayout(Context context) {
        super(context);
    }

    public ExpandFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setExpandBtnView(ExpandBtnView expandBtnView) {
        this.expandBtnView = expandBtnView;
    }

    public void setAdapter(ExpandAdapter adapter) {
        if (this.adapter != null) {
            // Drops the old adapter's back-reference so its later data changes no longer rebuild
            // this view.
            this.adapter.layout = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.layout = this;
        }
        populate();
    }

    void populate() {
        removeAllViews();
        btnView = null;
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.createView(this, null, adapter.getItem(i), i));
        }
        if (expandBtnView != null) {
            btnView = expandBtnView.getExpandBtnView();
            if (btnView != null) {
                // A view can have only one parent, so the button is detached from its previous
                // parent before it is added again.
                if (btnView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) btnView.getParent()).removeView(btnView);
                }
                addView(btnView);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an unspecified width no line wraps, so all items sit on one line and the button
        // stays hidden.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        boolean expand = adapter != null && adapter.isExpand();

        int lines = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;
        int usedWidth = 0;
        boolean overflow = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == btnView) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            if (lines == 0 || lineWidth + w > maxWidth) {
                // When folded, starting a third line means items are cut off, and that is what
                // shows the button.
                if (!expand && lines == FOLDED_LINES) {
                    overflow = true;
                }
                // The finished line's height is added when the next line starts, and the last
                // line's height is added after the loop.
                height += lineHeight;
                lines++;
                lineWidth = 0;
                lineHeight = 0;
            }
            boolean shown = expand || lines <= FOLDED_LINES;
            child.setVisibility(shown ? VISIBLE : GONE);
            if (!shown) {
                continue;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        height += lineHeight;
        // When expanded, the button still shows whenever the items need more than two lines, so it
        // can fold them again.
        if (expand && lines > FOLDED_LINES) {
            overflow = true;
        }
        if (btnView != null) {
            btnView.setVisibility(overflow ? VISIBLE : GONE);
            if (expandBtnView != null) {
                expandBtnView.setExpand(expand);
            }
            if (overflow) {
                measureChild(btnView, widthMeasureSpec, heightMeasureSpec);
                height += btnView.getMeasuredHeight();
                usedWidth = Math.max(usedWidth, btnView.getMeasuredWidth());
            }
        }
        // Without an exact width, the view shrinks to its widest line plus padding, capped by the
        // given size unless that size is 0.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.min(usedWidth + getPaddingLeft() + getPaddingRight(), widthSize == 0 ? Integer.MAX_VALUE : widthSize);
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == btnView || child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // The check x > left padding keeps an item wider than the row on its own line instead
            // of opening an empty line first.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        y += lineHeight;
        // The button sits at the left padding directly below the last visible line.
        if (btnView != null && btnView.getVisibility() != GONE) {
            btnView.layout(getPaddingLeft(), y, getPaddingLeft() + btnView.getMeasuredWidth(), y + btnView.getMeasuredHeight());
        }
    }
}
