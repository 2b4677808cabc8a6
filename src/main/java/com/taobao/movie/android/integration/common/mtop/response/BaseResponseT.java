/*
 * Generic response shape carrying the model in returnValue, plus count, timestamp, the _onPost_
 * and _hitCache_ flags and the request.
 */
package com.taobao.movie.android.integration.common.mtop.response;

import com.android.alibaba.ip.runtime.IpChange;

public class BaseResponseT<ModelT> extends BaseResponse {
    public static transient volatile IpChange $ipChange;
    public int count;
    public long timestamp;
    public boolean _onPost_;
    public boolean _hitCache_;
    public ModelT returnValue;
    public Object request;
}
