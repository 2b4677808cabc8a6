/*
 * The reply to the ticket list call, carrying one BizTicketListMo page in returnValue.
 */
package com.taobao.movie.android.app.product.motp.response;

import com.taobao.movie.android.integration.common.mtop.response.BaseResponse;
import com.taobao.movie.android.integration.product.model.BizTicketListMo;
import com.taobao.movie.android.sdk.infrastructure.validation.NotNull;

public class BizTicketsResponse extends BaseResponse
{
    @NotNull
    public BizTicketListMo returnValue;
}
