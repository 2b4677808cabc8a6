/*
 * Response wrapper whose returnValue carries a MarketingToolSolution, on top of the fields
 * inherited from BaseResponse.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.taobao.movie.android.integration.order.model.pay.MarketingToolSolution;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class QueryMarketingToolsForLockSeatResponse extends BaseResponse {
    public MarketingToolSolution returnValue;
}
