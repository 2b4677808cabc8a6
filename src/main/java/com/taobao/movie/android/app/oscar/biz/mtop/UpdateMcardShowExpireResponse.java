/*
 * Response whose returnValue is a primitive boolean, so it is false unless set.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class UpdateMcardShowExpireResponse extends BaseResponse {
    public boolean returnValue;
}
