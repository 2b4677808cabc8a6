package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of text tabs, one per page of a ViewPager, titled by the adapter's page titles. Tapping a
 * tab selects its page; the tab of the current page is drawn in the selected color. Each tab is a
 * frame, so extra views (badges) can be laid over its top-right corner with addExtView.
 */
public class NavigationTabStrip extends HorizontalScrollView {

    private static final int COLOR_SELECTED = 0xFF333333;
    private static final int COLOR_NORMAL = 0xFF999999;

    private final LinearLayout mTabStrip;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener delegate;
    private ViewPager.OnPageChangeListener pageListener;
    private Typeface typeface;

    public NavigationTabStrip(Context context) {
        this(context, null);
    }

    public NavigationTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mTabStrip = new LinearLayout(context);
        mTabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabStrip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Builds one tab per page and follows the pager from now on. */
    public void setViewPager(ViewPager pager) {
        if (viewPager != null && pageListener != null) {
            viewPager.removeOnPageChangeListener(pageListener);
            pageListener = null;
        }
        viewPager = pager;
        mTabStrip.removeAllViews();
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            TextView title = new TextView(getContext());
            CharSequence text = adapter.getPageTitle(i);
            title.setText(text == null ? "" : text);
            title.setGravity(Gravity.CENTER);
            if (typeface != null) {
                title.setTypeface(typeface);
            }
            tab.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            mTabStrip.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (delegate != null) {
                    delegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                updateSelection(position);
                if (delegate != null) {
                    delegate.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (delegate != null) {
                    delegate.onPageScrollStateChanged(state);
                }
            }
        };
        pager.addOnPageChangeListener(pageListener);
        updateSelection(pager.getCurrentItem());
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        delegate = listener;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            titleAt(i).setTypeface(typeface);
        }
    }

    /** Lays view over the top-right corner of tab index, margin pixels in from the title's edge. */
    public void addExtView(int index, @NonNull View view, int margin) {
        if (index < 0 || index >= mTabStrip.getChildCount()) {
            return;
        }
        FrameLayout tab = (FrameLayout) mTabStrip.getChildAt(index);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        lp.topMargin = margin;
        lp.rightMargin = margin;
        tab.addView(view, lp);
    }

    private TextView titleAt(int index) {
        return (TextView) ((FrameLayout) mTabStrip.getChildAt(index)).getChildAt(0);
    }

    private void updateSelection(int selected) {
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            titleAt(i).setTextColor(i == selected ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }
}
