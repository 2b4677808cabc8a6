/*
 * Maps a scan type string to this enum. Since SCAN_MA is the only constant, getType returns
 * SCAN_MA for every input and toBqcScanType always yields "MA".
 */
package com.alipay.mobile.scansdk.ui;

import android.text.TextUtils;

/**
 * <p>
 * 此类为扫码类型
 * </p>
 */
public enum ScanType {
    /**
     * 扫码类型 MA
     */
    SCAN_MA("MA");
    private String value;

    private ScanType(String value) {
        this.value = value;
    }

    /**
     * 取得扫码类型
     *
     * @param type 扫码类型
     * @return ScanType
     */
    public static ScanType getType(String type) {
        for (ScanType t : ScanType.values()) {
            if (TextUtils.equals(t.value, type)) {
                return t;
            }
        }
        // Input that matches no value, including null, falls back to SCAN_MA.
        return SCAN_MA;
    }

    public String toBqcScanType() {
        switch (this) {
            default:
                return ScanType.SCAN_MA.value;
        }
    }
}
