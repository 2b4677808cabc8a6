package com.alipay.playerservice.error;

/* Stand-in for the wallet video SDK's player error passed along an interceptor chain. */
public class ErrorParam {
    public final int what;
    public final int extra;
    public final int httpCode;
    public final Object info;

    public ErrorParam(int what, int extra, int httpCode, Object info) {
        this.what = what;
        this.extra = extra;
        this.httpCode = httpCode;
        this.info = info;
    }
}
