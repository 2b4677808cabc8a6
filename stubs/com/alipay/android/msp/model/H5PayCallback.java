// Stand-in for the wallet cashier's H5 pay callback (com.alipay.android.msp.model); the cashier engine is not here.
package com.alipay.android.msp.model;

/** Told the result of an intercepted H5 payment. */
public interface H5PayCallback {

    void onPayResult(H5PayResultModel result);
}
