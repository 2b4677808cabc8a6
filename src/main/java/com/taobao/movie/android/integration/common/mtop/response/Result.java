/*
 * Plain holder pairing a response with a tag, timestamp and success flag; isLoading starts true.
 */
package com.taobao.movie.android.integration.common.mtop.response;

import com.android.alibaba.ip.runtime.IpChange;

public class Result<T> {
    public static transient volatile IpChange $ipChange;
    public T resp;
    public Object tag;
    public long timestamp;
    public boolean isSuccess;
    public boolean isLoading = true;
}
