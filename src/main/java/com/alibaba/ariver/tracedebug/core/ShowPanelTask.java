/*
 * Runnable that creates the info panel on the manager's app context and shows it as connecting. It
 * then sets panelShown, which stops the manager from posting it again and lets state toggles
 * through.
 */
package com.alibaba.ariver.tracedebug.core;

import com.alibaba.ariver.tracedebug.R;
import com.alibaba.ariver.tracedebug.view.TraceDebugInfoPanelView;

class ShowPanelTask implements Runnable {

    final TraceDebugViewManager manager;

    ShowPanelTask(TraceDebugViewManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.panelView = new TraceDebugInfoPanelView(manager.appContext.getContext());
        manager.panelView.setStateConnecting(R.string.tiny_trace_debug_connecting);
        manager.panelShown = true;
    }
}
