/*
 * Builds a row of tappable tab items from a list of HomeMovieTab entries and highlights the
 * selected one. initTabs inflates one item per entry into the inner container and tags each item
 * with its entry. It then restores the selection held in the static currentTabType if that type is
 * still in the list, and otherwise falls back to the first entry. A click on a tab that is not
 * selected restyles every tab through updateTabStyles and then notifies the listener. Because
 * currentTabType is static, the selection is shared by all instances and survives rebuilding the
 * layout.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.ResHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页即将播和上映中的tab选择器
 */
public class HomeMovieTabsLayout extends LinearLayout {

    /**
     * TAB_INDEX_INIT means no selection is held; initTabs treats it as "select the first entry".
     */
    public static final int TAB_INDEX_INIT = -1, TAB_INDEX_SHOW = 0, TAB_INDEX_SOON_SHOW = 1, TAB_INDEX_ONLINE = 2;
    private LinearLayout layoutTabs;
    /**
     * Item views in insertion order, each tagged with its HomeMovieTab; getCurrentTabView,
     * onTabClick and updateTabStyles cast the tag back.
     */
    private ArrayList<View> tabViews = new ArrayList<View>();
    /**
     * Static, so every instance reads and writes the same selection; updateTabStyles and the reset
     * in initTabs are the only writers here.
     */
    public static int currentTabType = TAB_INDEX_INIT;

    public interface OnTabSelectedListener {
        void onTabSelected(HomeMovieTab homeMovieTab);
    }

    public HomeMovieTabsLayout(Context context) {
        this(context, null);
    }

    public HomeMovieTabsLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeMovieTabsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true puts the layout under this view, which lets
        // findViewById locate the tab container right after.
        LayoutInflater.from(context).inflate(R.layout.layout_home_movie_tabs, this, true);
        layoutTabs = findViewById(R.id.ll_tabs);
    }

    public LinearLayout getLayoutTabs() {
        return layoutTabs;
    }

    public int getCurrentTabType() {
        return currentTabType;
    }

    /**
     * Returns the title view of the first tab whose type equals currentTabType. Returns null when
     * none matches, such as before initTabs has run.
     */
    public TextView getCurrentTabView() {
        for (View view : tabViews) {
            HomeMovieTab tab = (HomeMovieTab) view.getTag();
            if (currentTabType == tab.getTabType()) {
                return (TextView) view.findViewById(R.id.tv_title);
            }
        }
        return null;
    }

    /**
     * Rebuilds all tab items from list. The list needs at least one entry, because when the stored
     * type is not found the fallback reads list.get(0).
     */
    public void initTabs(List<HomeMovieTab> list, OnTabSelectedListener listener) {
        // Both the container and tabViews are cleared, so the styling loops see only the items now
        // shown.
        layoutTabs.removeAllViews();
        tabViews.clear();
        for (int i = 0; i < list.size(); i++) {
            HomeMovieTab tab = list.get(i);
            View item = LayoutInflater.from(getContext()).inflate(R.layout.item_home_movie_tab, layoutTabs, false);
            item.setTag(tab);
            TextView textView = item.findViewById(R.id.tv_title);
            textView.setText(tab.getTitle());
            item.setOnClickListener(v -> onTabClick(listener, v));
            tabViews.add(item);
            layoutTabs.addView(item);
        }
        // Example: the stored type is 2 but the list holds only types 0 and 1, so it is reset to
        // TAB_INDEX_INIT and the first entry becomes selected.
        if (!checkValidTabType(list, currentTabType)) {
            currentTabType = TAB_INDEX_INIT;
        }
        if (currentTabType == TAB_INDEX_INIT) {
            updateTabStyles(list.get(0).getTabType());
        } else {
            updateTabStyles(currentTabType);
        }
    }

    /**
     * A click on the already-selected tab does nothing. Otherwise the styles are updated first, so
     * currentTabType already holds the new type when the listener runs.
     */
    private void onTabClick(OnTabSelectedListener listener, View view) {
        HomeMovieTab tab = (HomeMovieTab) view.getTag();
        if (currentTabType != tab.getTabType()) {
            updateTabStyles(tab.getTabType());
            listener.onTabSelected(tab);
        }
    }

    /**
     * Linear scan over the entries; it returns false for an empty list.
     */
    public static boolean checkValidTabType(List<HomeMovieTab> list, int tabType) {
        for (HomeMovieTab item : list) {
            if (item.getTabType() == tabType) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores tabType as the selection, then styles each tab. A matching tab gets the primary title
     * color at 18dp in bold, and every other tab gets the assist color at 15dp in normal weight.
     */
    private void updateTabStyles(int tabType) {
        currentTabType = tabType;
        for (View view : tabViews) {
            TextView textView = view.findViewById(R.id.tv_title);
            if (textView != null) {
                HomeMovieTab tab = (HomeMovieTab) view.getTag();
                if (tabType == tab.getTabType()) {
                    textView.setTextColor(ResHelper.getColor(R.color.color_tpp_primary_title));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    textView.setTextColor(ResHelper.getColor(R.color.color_tpp_primary_assist));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            } else {
                // Stops at the first item without a title view, which leaves any later items
                // unstyled.
                break;
            }
        }
    }

}
