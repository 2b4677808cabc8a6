package com.alipay.mobile.bqcscanservice;

/** An error the scan service reports to its callback. */
public class BQCScanError {
    public int type;
    public String msg;

    public BQCScanError(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }
}
