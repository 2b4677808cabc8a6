package com.youku.arch.v3.io;

import com.alibaba.fastjson.JSONObject;

/**
 * The answer to an IRequest: raw data, its parsed form and the mtop return code.
 */
public interface IResponse {

    long getId();

    String getCacheTag();

    long getTimestamp();

    String getRawData();

    void setRawData(String rawData);

    String getRetCode();

    String getRetMessage();

    JSONObject getJsonObject();

    String getSource();

    void setSource(String source);

    boolean isSuccess();
}
