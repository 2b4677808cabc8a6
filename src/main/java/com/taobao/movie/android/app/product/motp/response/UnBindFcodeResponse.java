/*
 * The reply to unbinding, with a primitive boolean returnValue that is false unless set.
 */
package com.taobao.movie.android.app.product.motp.response;

import com.taobao.movie.android.integration.common.mtop.response.BaseResponse;

public class UnBindFcodeResponse extends BaseResponse
{
    public boolean returnValue;
}
