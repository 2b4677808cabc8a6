/*
 * The reply to deletion, with a primitive boolean returnValue that is false unless set.
 */
package com.taobao.movie.android.app.product.motp.response;

import com.taobao.movie.android.integration.common.mtop.response.BaseResponse;

public class DeleteTicketResponse extends BaseResponse
{
    public boolean returnValue;
}
