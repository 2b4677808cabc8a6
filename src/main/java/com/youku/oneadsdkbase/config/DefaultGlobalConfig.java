/*
 * Supplies the default global configuration: the user agent comes from UserAgentUtil, and no extra
 * request parameters are provided.
 */
package com.youku.oneadsdkbase.config;

import com.youku.oneadsdkbase.IGlobalConfig;
import com.youku.oneadsdkbase.utils.UserAgentUtil;

import java.util.Map;

public class DefaultGlobalConfig extends IGlobalConfig {

    ////////////////////////////////////////////// API ///////////////////////////////////////////////////////////////////////

    @Override
    public String getUserAgent() {
        return UserAgentUtil.getUserAgent();
    }

    @Override
    public Map<String, String> getParams() {
        // Returning null gives callers no extra parameters.
        return null;
    }

}
