package com.alipay.mobile.h5container.api;

import com.alibaba.fastjson.JSONObject;

/** A node of the web container (a page, a session, the service) that events can be sent to. */
public interface H5CoreNode {
    void sendEvent(String action, JSONObject param);
}
