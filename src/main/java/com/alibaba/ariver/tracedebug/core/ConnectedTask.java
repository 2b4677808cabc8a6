/*
 * Runnable that puts the manager's info panel into its connected state, with the panel text chosen
 * by the manager's current debug mode; the manager posts it to the main thread.
 */
package com.alibaba.ariver.tracedebug.core;

import com.alibaba.ariver.tracedebug.R;

class ConnectedTask implements Runnable {

    final TraceDebugViewManager manager;

    ConnectedTask(TraceDebugViewManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.panelView.setStateConnected(
                getPanelTextResourceIdBy(manager.mode));
    }

    /**
     * Returns 0 for a mode outside the three listed cases.
     */
    int getPanelTextResourceIdBy(TraceDebugMode mode) {
        switch (mode) {
            case TRACE_DEBUG:
                return R.string.tiny_trace_debug_connected;
            case NET_DEBUG:
                return R.string.tiny_trace_debug_network_connected;
            case EXPERIENCE_DEBUG:
                return R.string.tiny_trace_debug_experience_connected;
            default:
                break;
        }
        return 0;
    }
}
