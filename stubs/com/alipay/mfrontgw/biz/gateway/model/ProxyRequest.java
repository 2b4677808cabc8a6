// Stand-in for the mini-app HTTP proxy of an outside gateway SDK that no package registry serves: no request is made; every call answers a failed response.
package com.alipay.mfrontgw.biz.gateway.model;

import com.alibaba.fastjson.JSONObject;
import java.util.HashMap;
import java.util.Map;

public class ProxyRequest {
    /** The error code answered for every request: the proxy is not available. */
    public static final String NOT_AVAILABLE = "proxy_not_available";

    public MiniappHttpProxyResponsePB delegateRequest(String appId, String method, String url, int timeout,
                                                     JSONObject data, Map<String, String> headers, boolean dataIsString) {
        MiniappHttpProxyResponsePB response = new MiniappHttpProxyResponsePB();
        response.success = false;
        response.errorCode = NOT_AVAILABLE;
        response.headers = new HashMap<>();
        return response;
    }
}
