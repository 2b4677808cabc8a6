/*
 * Captures an H5 page's element layout for a view. takeSnapshot records the view's position and
 * size in its window, then hands off to the subclass's captureWebView, which later passes the
 * page's text description to parseSnapshot. parseSnapshot converts that text with PerfLogTransfer
 * against the recorded bounds, keeps the first non-null result and notifies each registered
 * listener. Listeners added after a snapshot exists receive it at once.
 */
package com.taobao.monitor.terminator.ui.h5;

import android.annotation.TargetApi;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.UiThread;

import java.util.ArrayList;
import java.util.List;

import unnamed.LogRecord;
import unnamed.LogSource;
import unnamed.PerfLogTransfer;

/**
 * WebSnapshot(H5 页面控件树信息)的基类
 */
public abstract class AbsWebViewSnapshot implements WebSnapshot {

    private LogSource viewBounds;
    private final List<DataChangedListener> listeners = new ArrayList<>();
    private LogRecord snapshot;

    @Override
    @UiThread
    public final void takeSnapshot(View view) {
        int[] loc = new int[2];
        view.getLocationInWindow(loc);
        // Location is passed y first, then x, then width and height; it is set before
        // captureWebView so a later parseSnapshot converts against these bounds.
        viewBounds = new LogSource(loc[1], loc[0], view.getWidth(), view.getHeight());
        captureWebView(view);
    }

    @Override
    public final LogRecord getSnapshot() {
        return snapshot;
    }

    public void addDataChangedListener(DataChangedListener listener) {
        if (listener != null) {
            listeners.add(listener);
            if (this.snapshot != null) {
                listener.onDataChanged(this.snapshot);
            }
        }
    }

    @TargetApi(19)
    protected abstract void captureWebView(View webView);

    protected final void parseSnapshot(String result) {
        // Empty results are ignored, and so is any result that arrives once a snapshot is already
        // stored.
        if (TextUtils.isEmpty(result) || this.snapshot != null) {
            return;
        }
        LogRecord logPair = new PerfLogTransfer(viewBounds).transfer(result);
        if (logPair != null) {
            this.snapshot = logPair;
            for (DataChangedListener listener : listeners) {
                listener.onDataChanged(snapshot);
            }
        }
    }

    public interface DataChangedListener {
        void onDataChanged(LogRecord snapshot);
    }

}
