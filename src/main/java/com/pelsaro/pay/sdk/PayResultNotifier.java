/*
 * When run, passes the stored PayResult to the APayInterfaces method of the host's payInterfaces
 * field, on whichever thread runs this task.
 */
package com.pelsaro.pay.sdk;

import com.pelsaro.pay.sdk.base.PayResult;

import unnamed.MacauPayHandler;

public class PayResultNotifier implements Runnable {
    public final MacauPayHandler host;
    public final PayResult result;

    public PayResultNotifier(MacauPayHandler host, PayResult result) {
        this.host = host;
        this.result = result;
    }

    @Override
    public void run() {
        host.payInterfaces.APayInterfaces(result);
    }
}
