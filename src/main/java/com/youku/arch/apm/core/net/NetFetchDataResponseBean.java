package com.youku.arch.apm.core.net;

/**
 * The answer of an APM server request: whether the api succeeded, and its data as json text.
 */
public class NetFetchDataResponseBean {

    public boolean isSuccess;
    public String mResponseData;
}
