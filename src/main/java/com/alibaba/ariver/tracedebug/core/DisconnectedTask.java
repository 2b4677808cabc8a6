/*
 * Runnable that marks the manager's info panel as failed to connect. It also builds a new state
 * view that tells the user the connection was interrupted and offers an exit action. The texts for
 * both views are chosen by the manager's current debug mode, and the manager runs this task on the
 * main thread.
 */
package com.alibaba.ariver.tracedebug.core;

import android.view.View;

import com.alibaba.ariver.tracedebug.R;
import com.alibaba.ariver.tracedebug.view.TraceDebugStateView;

class DisconnectedTask implements Runnable {

    final TraceDebugViewManager manager;

    DisconnectedTask(TraceDebugViewManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.panelView.setStateConnectFailed(
                getPanelTextResourceIdBy(manager.mode));
        // A fresh state view replaces any one already stored on the manager, and its exit control
        // reuses the manager's shared exit listener.
        manager.stateView = new TraceDebugStateView(manager.appContext.getContext());
        manager.stateView.setStateText(getStateTextResourceIdBy(manager.mode));
        manager.stateView.setVisibility(View.VISIBLE);
        manager.stateView.setExitListener(manager.exitClickListener);
    }


    int getPanelTextResourceIdBy(TraceDebugMode mode) {
        switch (mode) {
            case TRACE_DEBUG:
                return R.string.tiny_trace_debug_disconnected;
            case NET_DEBUG:
                return R.string.tiny_trace_debug_network_disconnected;
            case EXPERIENCE_DEBUG:
                return R.string.tiny_trace_debug_experience_disconnected;
            default:
                break;
        }
        return 0;
    }

    /**
     * Picks the interrupt text for the state view, returning 0 for a mode outside the three cases.
     */
    int getStateTextResourceIdBy(TraceDebugMode mode) {
        switch (mode) {
            case TRACE_DEBUG:
                return R.string.tiny_trace_debug_connect_interrupt;
            case NET_DEBUG:
                return R.string.tiny_trace_debug_network_connect_interrupt;
            case EXPERIENCE_DEBUG:
                return R.string.tiny_trace_debug_experience_connect_interrupt;
            default:
                break;
        }
        return 0;
    }
}
