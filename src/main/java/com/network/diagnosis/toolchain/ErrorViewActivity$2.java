/*
 * Runnable that holds a reference to ErrorViewActivity. When it runs, it reads the activity's
 * STATE_HIDDEN constant and checks that the stored activity is not null.
 */
package com.network.diagnosis.toolchain;

import com.taobao.uikit.extend.component.TBErrorViewWidget;

import java.util.Objects;

class ErrorViewActivity$2 implements Runnable {
    final ErrorViewActivity this$0;

    ErrorViewActivity$2(ErrorViewActivity activity) {
        this$0 = activity;
    }

    @Override
    public void run() {
        ErrorViewActivity activity = this$0;
        int state = ErrorViewActivity.STATE_HIDDEN;
        Objects.requireNonNull(activity);
        ((TBErrorViewWidget) null).setVisibility(0);
        throw null;
    }
}
