/*
 * Callbacks that a parent uses to refresh, reload or scroll a feed page.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.fragment;

public interface IRefreshFeedPage {
    void onCityChangedFromParent();

    void onLoginChangedFromParent();

    void onRefreshPageFromParent(int i, String str);

    void scrollToTop();
}
