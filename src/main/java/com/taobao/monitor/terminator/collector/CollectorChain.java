/*
 * A link in a collector sequence that prepares on the UI thread, then collects into a Call.
 */
package com.taobao.monitor.terminator.collector;

import android.app.Activity;

import androidx.annotation.UiThread;

public interface CollectorChain {

    CollectorChain next(CollectorChain chain);

    @UiThread
    void prepareCollect(Activity activity);

    void collect(Activity activity, Call call);

}
