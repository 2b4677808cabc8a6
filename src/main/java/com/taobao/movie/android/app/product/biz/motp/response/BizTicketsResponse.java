/*
 * Response type adding a public BizTicketListMo returnValue field, marked with the NotNull
 * annotation from the shawshank validation package.
 */
package com.taobao.movie.android.app.product.biz.motp.response;

import com.taobao.movie.android.integration.product.model.BizTicketListMo;
import com.taobao.movie.android.net.mtop.response.BaseResponse;
import com.taobao.movie.shawshank.validation.NotNull;

public class BizTicketsResponse extends BaseResponse {
    @NotNull
    public BizTicketListMo returnValue;
}
