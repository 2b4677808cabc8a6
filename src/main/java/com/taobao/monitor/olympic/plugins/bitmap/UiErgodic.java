package com.taobao.monitor.olympic.plugins.bitmap;

import android.view.View;

/**
 * Walks a view tree from its root, handing each view to an analyzer.
 */
public interface UiErgodic {

    void ergodic(View root);
}
