package com.alipay.mobile.mascanengine;

/** One code found in a frame or picture. */
public class MaScanResult {
    public String text;
}
