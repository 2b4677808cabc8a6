package com.pelsaro.pay.sdk.interfaces;

import com.pelsaro.pay.sdk.base.PayResult;

/**
 * Receives the outcome of a payment made through the Macau wallet service.
 */
public interface MacauPaySdkInterfaces {
    void APayInterfaces(PayResult payResult);
}
