package com.taobao.monitor.terminator.ui;

import android.view.View;

/**
 * Walks a page's view tree from a root, handing each view to an analysis.
 */
public interface UiErgodic {

    void ergodic(View root);
}
