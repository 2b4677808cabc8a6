/*
 * Abstract request base that redeclares getCacheKey abstract, so every concrete subclass must
 * supply its own cache key.
 */
package com.taobao.movie.android.app.rxjava;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.integration.common.mtop.request.BaseRequest;

public abstract class RxBaseRequest extends BaseRequest {
    public static transient volatile IpChange $ipChange;

    @Override
    public abstract String getCacheKey();
}
