/*
 * Main-thread report for a delete that threw an exception; it always calls onFail.
 */
package com.youku.arch.util;

class UIUtils$2$2 implements Runnable {
    final UIUtils$2 this$0;

    UIUtils$2$2(UIUtils$2 this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void run() {
        this.this$0.val$callback.onFail();
    }
}
