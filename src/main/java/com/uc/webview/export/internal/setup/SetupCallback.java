/*
 * Callback for an MceSetup: when a value arrives, it logs whether the owner's three marker files
 * exist, then calls MceSetup.access$6900 and access$7000 on the owner in that order. The received
 * value itself is not read.
 */
package com.uc.webview.export.internal.setup;

import android.webkit.ValueCallback;

import com.uc.webview.export.internal.utility.Log;

final class SetupCallback implements ValueCallback {
    final MceSetup owner;

    SetupCallback(MceSetup mceSetup) {
        this.owner = mceSetup;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        Log.d(MceSetup.TAG, ".startCallback MCE(" + this.owner.firstMarkerFile.exists() + "," + this.owner.secondMarkerFile.exists() + "," + this.owner.thirdMarkerFile.exists() + ")");
        MceSetup.access$6900(this.owner);
        MceSetup.access$7000(this.owner);
    }
}
