/*
 * Abstract external service contract for debug switches: debug, log and mock flags, storing debug
 * info and options, and reporting the current MovieRunMode.
 */
package com.taobao.movie.android.sdk.infrastructure.service;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.taobao.movie.android.sdk.infrastructure.MovieRunMode;

public abstract class DebugExtService extends ExternalService {

    public abstract boolean isDebugEnabled();

    public abstract boolean isLogEnabled();

    public abstract boolean isMockEnabled();

    public abstract void setDebugInfo(Object eventObj);

    public abstract boolean putDebugOption(String key, Object value);

    public abstract MovieRunMode getRunMode();

}
