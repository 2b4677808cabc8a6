/*
 * Runnable that captures two views and four ints at construction and, when run, passes all six to
 * TimeUtils2.expandTouchArea in the same order they were given, so the call is deferred until the
 * runnable is executed.
 */
package com.taobao.movie.android.utils;

import android.view.View;

import com.android.alibaba.ip.runtime.IpChange;

public final class ViewUtils$$Lambda$0
implements Runnable {
    public static transient volatile IpChange $ipChange;
    private final View arg$1;
    private final int arg$2;
    private final int arg$3;
    private final int arg$4;
    private final int arg$5;
    private final View arg$6;

    /**
     * Arguments are stored as given, with no checks on the views or on the int values.
     */
    public ViewUtils$$Lambda$0(View view, int n, int n2, int n3, int n4, View view2) {
        this.arg$1 = view;
        this.arg$2 = n;
        this.arg$3 = n2;
        this.arg$4 = n3;
        this.arg$5 = n4;
        this.arg$6 = view2;
    }

    @Override
    public void run() {
        IpChange ipChange = $ipChange;
        // An installed IpChange takes the call instead, and the local body does not run.
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("run.()V", new Object[]{this});
            return;
        }
        TimeUtils2.expandTouchArea(this.arg$1, this.arg$2, this.arg$3, this.arg$4, this.arg$5, this.arg$6);
    }
}
