// Stand-in for the wallet cashier's H5 pay result (com.alipay.android.msp.model); the cashier engine is not here.
package com.alipay.android.msp.model;

/** Result of an intercepted H5 payment: the result status (9000 paid, 6001 cancelled) and the page to return to. */
public class H5PayResultModel {

    private String resultCode;

    private String returnUrl;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }
}
