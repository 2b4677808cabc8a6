/*
 * A Runnable that defers one call: it stores the CommentGuideBiz and Value when built and passes
 * that value to processValue when run.
 */
package com.taobao.monitor.network;

import com.taobao.monitor.procedure.Value;

class ProcedureLifecycleImpl$1 implements Runnable {
    final CommentGuideBiz this$0;
    final Value val$value;

    ProcedureLifecycleImpl$1(CommentGuideBiz commentGuideBiz, Value value) {
        this.this$0 = commentGuideBiz;
        this.val$value = value;
    }

    @Override
    public void run() {
        this.this$0.processValue(this.val$value);
    }
}
