/*
 * Request parameters for querying marketing tools while seats are locked, typed to return a
 * MarketingToolSolution; scheduleId defaults to "0" and preSaleCode stays null unless a caller
 * sets it.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.order.model.pay.MarketingToolSolution;

public class QueryMarketingToolsForLockSeatRequest extends BaseRequest<MarketingToolSolution> {
    public String API_NAME = "mtop.film.MtopMarketingAPI.queryToolsForLockSeat";
    public String VERSION = "5.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    // 场次id
    public String scheduleId = "0";

    public String preSaleCode = null;
}
