package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab strip built on the material {@link TabLayout}; Tab and OnTabSelectedListener are the
 * inherited ones.
 */
public class MaterialTabLayout extends TabLayout {

    public MaterialTabLayout(Context context) {
        super(context);
    }

    public MaterialTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The selection listeners added so far (the pager's own one included). */
    private final List<BaseOnTabSelectedListener> tabSelectedListeners = new ArrayList<>();

    @Override
    public void addOnTabSelectedListener(@NonNull BaseOnTabSelectedListener listener) {
        super.addOnTabSelectedListener(listener);
        if (!tabSelectedListeners.contains(listener)) {
            tabSelectedListeners.add(listener);
        }
    }

    @Override
    public void removeOnTabSelectedListener(@NonNull BaseOnTabSelectedListener listener) {
        super.removeOnTabSelectedListener(listener);
        tabSelectedListeners.remove(listener);
    }

    @Override
    public void clearOnTabSelectedListeners() {
        super.clearOnTabSelectedListeners();
        tabSelectedListeners.clear();
    }

    /**
     * Selects the tab and slides the indicator to it without telling the selection listeners,
     * so a page can keep two tab strips (or a strip and its list) in step.
     */
    public void animateToTab(Tab tab) {
        if (tab == null || tab.isSelected()) {
            return;
        }
        List<BaseOnTabSelectedListener> listeners = new ArrayList<>(tabSelectedListeners);
        for (BaseOnTabSelectedListener listener : listeners) {
            super.removeOnTabSelectedListener(listener);
        }
        selectTab(tab);
        for (BaseOnTabSelectedListener listener : listeners) {
            super.addOnTabSelectedListener(listener);
        }
    }

    /**
     * One page-scroll step of the pager, as the pager's own listener hands it on: the selected
     * text follows unless the pager settles without a drag, the indicator unless it settles
     * from rest.
     */
    public void onPageScroll(int position, int selectedPosition, float positionOffset, int scrollState,
                             int previousScrollState) {
        boolean updateText = scrollState != ViewPager.SCROLL_STATE_SETTLING
                || previousScrollState == ViewPager.SCROLL_STATE_DRAGGING;
        boolean updateIndicator = !(scrollState == ViewPager.SCROLL_STATE_SETTLING
                && previousScrollState == ViewPager.SCROLL_STATE_IDLE);
        setScrollPosition(position, positionOffset, updateText, updateIndicator);
    }

    /** Puts the indicator and the selected text back on the selected tab (after the strip was hidden). */
    public void resetWithShadow() {
        int selected = getSelectedTabPosition();
        if (selected >= 0) {
            setScrollPosition(selected, 0f, true);
        }
    }

    /** Lays the tab views out again (after tabs were added or removed). */
    public void updateTabViews(boolean requestLayout) {
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            ViewGroup strip = (ViewGroup) getChildAt(0);
            for (int i = 0; i < strip.getChildCount(); i++) {
                View tabView = strip.getChildAt(i);
                tabView.requestLayout();
            }
        }
        if (requestLayout) {
            requestLayout();
        }
    }

    /** Takes the badges off all tabs. */
    public void removeAllBadges() {
        for (int i = 0; i < getTabCount(); i++) {
            Tab tab = getTabAt(i);
            if (tab != null) {
                tab.removeBadge();
            }
        }
    }

    /**
     * The red-dot badge view of the tab at the position (the tab's own badge is a material
     * drawable): added to the tab's view on first use, then the same view; null without that tab.
     */
    public BadgeView getTabBadgeView(int position) {
        Tab tab = getTabAt(position);
        if (tab == null) {
            return null;
        }
        ViewGroup container = tab.getCustomView() instanceof ViewGroup ? (ViewGroup) tab.getCustomView() : tab.view;
        View badge = container.findViewWithTag(TAB_BADGE_TAG);
        if (badge instanceof BadgeView) {
            return (BadgeView) badge;
        }
        BadgeView badgeView = new BadgeView(getContext());
        badgeView.setTag(TAB_BADGE_TAG);
        container.addView(badgeView);
        return badgeView;
    }

    private static final String TAB_BADGE_TAG = "material_tab_badge";

    /** The row that holds the tab views and draws the selection indicator. */
    public static class SlidingTabIndicator extends LinearLayout {
        public SlidingTabIndicator(Context context) {
            super(context);
        }
    }
}
