/*
 * Contract for a tab page: its title plus enter and exit callbacks.
 */
package com.taobao.movie.android.onearch.fragment.tab;

public interface ITabFragmentPage {
    String getTabTitle();

    void onPageEnter();

    void onPageExit();
}
