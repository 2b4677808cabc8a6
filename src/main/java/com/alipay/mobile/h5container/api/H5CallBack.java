package com.alipay.mobile.h5container.api;

import com.alibaba.fastjson.JSONObject;

/** Answer of the page to a call sent to it. */
public interface H5CallBack {
    void onCallBack(JSONObject result);
}
