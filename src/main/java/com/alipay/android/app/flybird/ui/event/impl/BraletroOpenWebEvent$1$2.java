/*
 * Receives a result bundle from another component, stores it in a shared holder and wakes a thread
 * waiting on that holder.
 */
package com.alipay.android.app.flybird.ui.event.impl;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.pnf.dex2jar0;

import unnamed.OpenWebEventTask;
import unnamed.ResultHolder;

public class BraletroOpenWebEvent$1$2 extends ResultReceiver {
    final OpenWebEventTask outer;
    final ResultHolder result;

    public BraletroOpenWebEvent$1$2(OpenWebEventTask outer, Handler handler, ResultHolder result) {
        super(handler);
        this.outer = outer;
        this.result = result;
    }

    @Override // android.os.ResultReceiver
    protected void onReceiveResult(int resultCode, Bundle bundle) {
        dex2jar0.setFlag(dex2jar0.isEnabled() ? 1 : 0);
        // The result is stored before notify, so a woken waiter reads the bundle and not an empty
        // holder.
        ResultHolder.putResult(bundle, this.result);
        // notify must hold the holder's monitor, or Java throws IllegalMonitorStateException.
        synchronized (this.result) {
            this.result.notify();
        }
    }
}
