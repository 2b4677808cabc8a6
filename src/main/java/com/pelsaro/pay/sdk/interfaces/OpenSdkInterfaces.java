package com.pelsaro.pay.sdk.interfaces;

import com.pelsaro.pay.sdk.base.PayResult;

/**
 * Receives the outcome of a payment, one method per way of paying.
 */
public interface OpenSdkInterfaces {
    void OpenSDKInterfaces(PayResult payResult);

    void AliPayInterfaces(PayResult payResult);

    void WeChatPayInterfaces(PayResult payResult);

    void MPayInterfaces(PayResult payResult);
}
