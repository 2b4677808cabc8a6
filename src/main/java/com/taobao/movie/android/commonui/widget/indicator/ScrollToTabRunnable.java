/*
 * Scrolls a tab indicator so one tab view ends up centred horizontally, then clears the
 * indicator's pending scroll reference.
 */
package com.taobao.movie.android.commonui.widget.indicator;

import android.view.View;

class ScrollToTabRunnable implements Runnable {

    final BaseTabPageIndicator indicator;
    final View tabView;

    ScrollToTabRunnable(BaseTabPageIndicator indicator, View tabView) {
        this.indicator = indicator;
        this.tabView = tabView;
    }

    @Override
    public void run() {
        // Puts the tab's centre at the indicator's centre; for example, tab left 300, indicator
        // width 400 and tab width 100 give 300 - 150 = 150.
        final int scrollPos = tabView.getLeft() - (indicator.getWidth() - tabView.getWidth()) / 2;
        indicator.smoothScrollTo(scrollPos, 0);
        ((BaseTabPageIndicator)indicator).scrollRunnable = null;
    }
}
