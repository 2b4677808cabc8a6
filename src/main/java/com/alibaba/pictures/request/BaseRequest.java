package com.alibaba.pictures.request;

import com.alibaba.pictures.dolores.request.DoloresRequest;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * A gateway (mtop) request: API name, version and session/ecode flags; every other public field of
 * a subclass goes out as a request parameter.
 */
public class BaseRequest<BizResponse> implements DoloresRequest<BizResponse>, IMTOPDataObject {

    public String API_NAME;
    public String VERSION;
    public boolean NEED_ECODE;
    public boolean NEED_SESSION;
    public String asac;
    public String platform = "4";
    public String comboChannel = "101";
    public String dmChannel = "damai@tppnew_app";

    /** The URL of a CDN copy of this request's answer; null when there is none. */
    public String getNetCacheUrl() {
        return null;
    }

    /** The key under which a preloaded answer is kept; null when the request is not preloaded. */
    public String preLoadCacheKey() {
        return null;
    }

    public String getCacheKey() {
        return API_NAME + "_" + VERSION;
    }

    public String getCacheKey(String dataId) {
        return getCacheKey() + "_" + dataId;
    }
}
