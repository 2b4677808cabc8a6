package com.alipay.android.msp.ui.webview.auth;

/**
 * The cached sign-in of the web view: the Alipay session id got for a Taobao session id, and when
 * it was got (AuthCacheManager decides from it whether to refresh or drop it).
 */
public class CacheWrap {

    public long timeStamp;

    public String alipaySid;

    public String taobaoSid;
}
