/*
 * Groups one string key and three integer codes as shared constants for web-page screens.
 */
package com.ali.user.mobile.webview;

public class WebConstant {
     /**
     * h5页面地址
     */
    public static final String WEBURL = "UrlKey";
    public static final int OPEN_WEB_REQCODE = 257;
    /**
     * 支付宝页面
     */
    public static final int ALIPAY_LOGIN_OPEN_WEB_REQCODE = 0x111;
    public static final int OPEN_WEB_RESCODE = 0x102;
}
