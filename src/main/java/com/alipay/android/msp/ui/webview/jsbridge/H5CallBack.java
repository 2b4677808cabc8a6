package com.alipay.android.msp.ui.webview.jsbridge;

import com.alibaba.fastjson.JSONObject;

/**
 * Gets the page's answer to a call that the native side made into its JavaScript.
 */
public interface H5CallBack {

    void onCallBack(JSONObject param);
}
