/*
 * Runnable that shows a Toast whose text is built from a captured template and optional format
 * arguments.
 */
package com.alibaba.android.alpha;

import android.widget.Toast;

class ExecuteMonitor$1 implements Runnable {
    final ExecuteMonitor this$0;
    final Object[] val$args;
    final String val$msg;

    ExecuteMonitor$1(ExecuteMonitor monitor, Object[] objArr, String msg) {
        this.this$0 = monitor;
        this.val$args = objArr;
        this.val$msg = msg;
    }

    @Override
    public void run() {
        // A null args shows the template as-is, so a stray % is never parsed; otherwise
        // String.format fills it in. Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(a_2.f(),
                this.val$args == null ? this.val$msg : String.format(this.val$msg, this.val$args), 0).show();
    }
}
