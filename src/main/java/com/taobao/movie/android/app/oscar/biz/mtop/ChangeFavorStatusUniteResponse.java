/*
 * Response wrapper whose primitive boolean returnValue is false until a value is assigned.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class ChangeFavorStatusUniteResponse extends BaseResponse {
    public boolean returnValue;
}
