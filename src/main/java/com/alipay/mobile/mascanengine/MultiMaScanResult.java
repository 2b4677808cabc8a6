package com.alipay.mobile.mascanengine;

/** The codes found in one frame or picture. */
public class MultiMaScanResult {
    public MaScanResult[] maScanResults;
}
