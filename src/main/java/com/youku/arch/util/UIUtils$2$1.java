/*
 * Runs on the main looper and reports the delete result from UIUtils$2: onSuccess when val$success
 * is true, otherwise onFail.
 */
package com.youku.arch.util;

class UIUtils$2$1 implements Runnable {
    final UIUtils$2 this$0;
    final boolean val$success;

    UIUtils$2$1(UIUtils$2 this$0, boolean z) {
        this.this$0 = this$0;
        this.val$success = z;
    }

    @Override
    public void run() {
        if (this.val$success) {
            this.this$0.val$callback.onSuccess();
        } else {
            this.this$0.val$callback.onFail();
        }
    }
}
