/*
 * Runnable that carries a Context and, when run, hands it to SDKFactory.access$6800.
 */
package com.uc.webview.export.internal;

import android.content.Context;

final class SdkInitRunnable implements Runnable {
    final Context context;

    SdkInitRunnable(Context context) {
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SDKFactory.access$6800(this.context);
    }
}
