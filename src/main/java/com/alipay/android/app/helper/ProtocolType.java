package com.alipay.android.app.helper;

/** Which cashier protocol a payment runs on. */
public enum ProtocolType {
    Msp, Mini
}
