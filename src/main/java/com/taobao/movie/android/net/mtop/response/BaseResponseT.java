/*
 * Generic response envelope adding a typed returnValue, a count, a timestamp, the request and two
 * flags.
 */
package com.taobao.movie.android.net.mtop.response;

public class BaseResponseT<ModelT> extends BaseResponse {
    public boolean _hitCache_;
    public boolean _onPost_;
    public int count;
    public Object request;
    public ModelT returnValue;
    public long timestamp;
}
