/*
 * The reply to the ticket detail request, carrying a TicketDetailMo in returnValue.
 */
package com.taobao.movie.android.app.product.motp.response;

import com.taobao.movie.android.integration.common.mtop.response.BaseResponse;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;

public class TicketDetailResponse extends BaseResponse
{
    public TicketDetailMo returnValue;
}
