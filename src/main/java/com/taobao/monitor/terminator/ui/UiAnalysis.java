package com.taobao.monitor.terminator.ui;

import android.view.View;

/**
 * Looks at one view of a page's view tree walk.
 */
public interface UiAnalysis {

    void analysis(View view);
}
