package com.youku.arch.apm.core.net;

import java.util.Map;

/**
 * The parameters of an APM server request.
 */
public class NetFetchDataRequestBean {

    public Map<String, String> mRequestParams;
}
