/*
 * A reply carrying a single TicketMo model in returnValue, separate from TicketDetailMo.
 */
package com.taobao.movie.android.app.product.motp.response;

import com.taobao.movie.android.integration.common.mtop.response.BaseResponse;
import com.taobao.movie.android.integration.product.model.TicketMo;

public class TicketResponse extends BaseResponse
{
    public TicketMo returnValue;
}
