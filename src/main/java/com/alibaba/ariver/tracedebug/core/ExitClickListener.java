/*
 * Click handler for the trace debug exit control; it exits the manager's app and does nothing when
 * the manager holds no app.
 */
package com.alibaba.ariver.tracedebug.core;

import android.view.View;

class ExitClickListener implements View.OnClickListener {

    final TraceDebugViewManager manager;

    ExitClickListener(TraceDebugViewManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        if (manager.app != null) {
            manager.app.exit();
        }
    }
}
