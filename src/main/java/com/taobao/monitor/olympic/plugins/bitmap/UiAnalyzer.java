package com.taobao.monitor.olympic.plugins.bitmap;

import android.view.View;

/**
 * Looks at one view of a view tree walk.
 */
public interface UiAnalyzer {

    void analysis(View view);
}
