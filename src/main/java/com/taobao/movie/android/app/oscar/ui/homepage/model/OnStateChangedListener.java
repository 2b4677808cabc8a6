/*
 * Callback contract for hearing of visibility hints, tab switches and refresh state changes.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.model;

public interface OnStateChangedListener {
    void setUserVisibleHint(boolean visble);

    void onTabChanged(boolean showPull);

    void onRefreshStateChanged(int refreshState);
}
