package com.taobao.movie.android.app.oscar.ui.homepage.viewholder;

/**
 * One tab of HomeMovieTabsLayout: its type (what the layout selects and compares by) and the
 * title shown on it.
 */
public class HomeMovieTab {

    private final int tabType;

    private final String title;

    public HomeMovieTab(int tabType, String title) {
        this.tabType = tabType;
        this.title = title;
    }

    public int getTabType() {
        return tabType;
    }

    public String getTitle() {
        return title;
    }
}
