/*
 * A plain holder for one gateway call's settings: API name, version (default "1.0"), ecode and
 * session flags, platform (default "4") and all parameters as a single JSON string in data. Each
 * setter writes its field and the matching getter reads it back, with no checks or conversion, so
 * callers fill every value before the request is sent.
 */
package com.alibaba.pictures.request;

import com.alibaba.pictures.dolores.request.DoloresRequest;

/**
 * A gateway request whose parameters are given as a ready JSON string ({@link #setData}).
 */
public class BaseMtopRequest<BizResponse> implements DoloresRequest<BizResponse> {

    private String apiName;
    private String version = "1.0";
    private boolean needEcode;
    private boolean needSession;
    private String data;
    private String platform = "4";

    public String getApiName() {
        return apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean getNeedEcode() {
        return needEcode;
    }

    public void setNeedEcode(boolean needEcode) {
        this.needEcode = needEcode;
    }

    public boolean getNeedSession() {
        return needSession;
    }

    public void setNeedSession(boolean needSession) {
        this.needSession = needSession;
    }

    public String getData() {
        return data;
    }

    /**
     * The string is stored as given; nothing here checks that it is valid JSON.
     */
    public void setData(String data) {
        this.data = data;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
