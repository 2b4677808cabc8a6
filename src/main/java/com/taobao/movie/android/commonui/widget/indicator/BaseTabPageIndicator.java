/*
 * A horizontally scrolling row of tab views that tracks one selected tab and scrolls it toward the
 * center. Tabs added through addTabView get sequential ids from childCount, and setCurrentItem
 * later matches on those ids to mark one tab selected and apply the subclass's selected or
 * unselected style. animateToTab posts a runnable that scrolls after layout, held in mTabSelector
 * so it can be canceled on detach and re-posted on attach. Subclasses supply the fallback
 * background and the two tab styles, and may override getTabBySeach to enable lookup by data.
 */
package com.taobao.movie.android.commonui.widget.indicator;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.taobao.movie.android.app.oscar.ui.cinema.widget.IcsLinearLayout;
import com.taobao.movie.android.component.R;

/**
 * 可横向滚动的Tab指示器
 */
public abstract class BaseTabPageIndicator extends HorizontalScrollView {
    private Runnable mTabSelector;

    protected IcsLinearLayout mTabLayout;

    /**
     * Next id to hand out; equals the number of tabs added since the last removeAllTabView.
     */
    int childCount = 0;




    public BaseTabPageIndicator(Context context) {
        this(context, null);
    }

    public BaseTabPageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public BaseTabPageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        //隐藏水平滚动条
        setHorizontalScrollBarEnabled(false);

        mTabLayout = new IcsLinearLayout(context, R.attr.holdPlaceDrawable);
        // The scroll view's own background, if any, is moved onto the tab row; otherwise the
        // subclass's resource is used.
        Drawable background = getBackground();
        if (background == null) {
            mTabLayout.setBackgroundResource(setTabLayoutBackground());
        } else {
            mTabLayout.setBackgroundDrawable(background);
        }
        addView(mTabLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Returns a drawable resource id, used only when this view has no background.
     */
    public abstract int setTabLayoutBackground();

    public abstract void setUnselectTabStyle(View child);

    public abstract void setSelectedTabStyle(View child);

    /**
     * @param view   当前的tab
     * @param o 条件
     * @return 当前tab是否符合条件
     */
    public boolean getTabBySeach(View view, Object o) {
        // Matches nothing by default, so getItemPositonByDate returns 0 unless a subclass
        // overrides this.
        return false;
    }

    public void addTabView(View view, LinearLayout.LayoutParams params) {
        // The id equals insertion order, which is what setCurrentItem compares against.
        view.setId(childCount);
        childCount++;
        mTabLayout.addView(view, params);
    }

    protected void animateToTab(final int position) {
        final View tabView = mTabLayout.getChildAt(position);
        if (mTabSelector != null) {
            removeCallbacks(mTabSelector);
        }

        // With three or fewer tabs nothing scrolls; any earlier pending scroll has already been
        // canceled above.
        if (mTabLayout.getChildCount() < 4) {
            return;
        }
        mTabSelector = new Runnable() {
            public void run() {
                // Centers the tab: with left 500, tab width 100 and view width 300, scrollPos is
                // 500 - (300 - 100) / 2 = 400.
                final int scrollPos = tabView.getLeft() - (getWidth() - tabView.getWidth()) / 2;
                smoothScrollTo(scrollPos, 0);
                mTabSelector = null;
            }
        };
        // Posting defers the scroll until layout has given the tab its real position and width.
        post(mTabSelector);
    }

    public void removeAllTabView() {
        childCount = 0;
        mTabLayout.removeAllViews();
    }

    public View getCurrentItem() {
        int size = mTabLayout.getChildCount();
        for (int i = 0; i < size; i++) {
            View childView = mTabLayout.getChildAt(i);
            boolean isSelected = childView.isSelected();
            if (isSelected) {
                return childView;
            }
        }
        return null;
    }

    public int getItemPositonByDate(Object object) {
        int ret = 0;
        int size = mTabLayout.getChildCount();
        for (int i = 0; i < size; i++) {
            View childView = mTabLayout.getChildAt(i);
            boolean isSelected = getTabBySeach(childView, object);
            if (isSelected) {
                return i;
            }
        }
        // Returns 0 both when nothing matches and when the first tab matches.
        return ret;
    }


    public int getCurrentIndex() {
        int size = mTabLayout.getChildCount();
        for (int i = 0; i < size; i++) {
            View childView = mTabLayout.getChildAt(i);
            boolean isSelected = childView.isSelected();
            if (isSelected) {
                // One-based; 0 means no tab is selected.
                return i + 1;
            }
        }
        return 0;
    }

    public int getTabCount() {
        return mTabLayout.getChildCount();
    }

    public void setCurrentItem(int i) {
        final int size = mTabLayout.getChildCount();
        for (int j = 0; j < size; j++) {
            final View childView = mTabLayout.getChildAt(j);
            // Selection is by id, while animateToTab treats i as a child position, so both agree
            // only while tabs were added through addTabView.
            boolean isSelected = (childView.getId() == i);
            childView.setSelected(isSelected);
            if (isSelected) {
                animateToTab(i);
                setSelectedTabStyle(childView);
            } else {
                setUnselectTabStyle(childView);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mTabSelector != null) {
            // A scroll canceled on detach is re-posted here.
            post(mTabSelector);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mTabSelector != null) {
            removeCallbacks(mTabSelector);
        }
    }

    // 自动适应子条目
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an exact width, the viewport is filled so that a few tabs stretch across the whole
        // width.
        final boolean lockedExpanded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY;
        setFillViewport(lockedExpanded);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public LinearLayout getLayout() {
        return mTabLayout;
    }

    public void setTabViewVisible(int visible) {
        mTabLayout.setVisibility(visible);
        // Each child is set too, so a tab's own earlier visibility is overwritten.
        for (int i = 0; i < mTabLayout.getChildCount(); i++) {
            mTabLayout.getChildAt(i).setVisibility(visible);
        }
    }
}
