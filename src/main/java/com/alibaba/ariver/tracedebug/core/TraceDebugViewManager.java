/*
 * Owns one app's trace debug panel and state views and changes their state by posting shared task
 * objects to the main thread. showTraceDebugPanel must come first, because toggles are ignored
 * until its task sets panelShown. After that, each toggle alternates between the connected task
 * and the disconnected task. The tasks read mode, appContext and the views through package-private
 * fields.
 */
package com.alibaba.ariver.tracedebug.core;

import android.view.View;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.AppContext;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.tracedebug.view.TraceDebugInfoPanelView;
import com.alibaba.ariver.tracedebug.view.TraceDebugStateView;

/**
 * Manager for the trace debug views.
 */
public class TraceDebugViewManager {

    private static final String TAG = "AriverTraceDebug:" + TraceDebugViewManager.class.getSimpleName();

    TraceDebugInfoPanelView panelView;
    TraceDebugStateView stateView;
    volatile boolean panelShown;
    volatile TraceDebugMode mode;
    AppContext appContext;
    App app;

    private volatile boolean disconnected;
    private volatile boolean hasAppContext;

    View.OnClickListener exitClickListener = new ExitClickListener(this);

    public TraceDebugViewManager(App app, TraceDebugMode mode) {
        this.app = app;
        this.appContext = app.getAppContext();
        // Computed once here; with no app context, neither showing nor toggling ever posts work.
        this.hasAppContext = appContext != null;
        this.mode = mode;
    }

    private Runnable showPanelTask = new ShowPanelTask(this);

    private Runnable connectedTask = new ConnectedTask(this);

    private Runnable disconnectedTask = new DisconnectedTask(this);

    public void showTraceDebugPanel() {
        if(hasAppContext && !panelShown) {
            ExecutorUtils.runOnMain(showPanelTask);
        }
    }

    public void toggleTraceDebugPanelStatus() {
        if(!hasAppContext || !panelShown || this.appContext == null) {
            return;
        }
        RVLogger.d(TAG, "toggleTraceDebugPanelStatus...");
        // The first toggle posts the connected task, the second posts the disconnected task, the
        // third posts connected again, and so on, because the flag flips after each post.
        if(!disconnected) {
            ExecutorUtils.runOnMain(connectedTask);
        } else {
            ExecutorUtils.runOnMain(disconnectedTask);
        }
        disconnected = !disconnected;
    }

}
