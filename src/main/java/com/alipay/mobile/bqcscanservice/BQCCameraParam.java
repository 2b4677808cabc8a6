package com.alipay.mobile.bqcscanservice;

/** Camera and engine parameters of the scan service. */
public class BQCCameraParam {
    /** Which code recognition engine runs. */
    public enum MaEngineType {
        DEFAULT, ALL, BAR, QRCODE
    }
}
