/*
 * Holds the parameters for the consultPaymentSolution API call, version 5.0, with NEED_ECODE and
 * NEED_SESSION both set to true.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.taobao.movie.android.integration.common.mtop.request.BaseRequest;

public class ConsultPaymentSolutionRequest extends BaseRequest{

	public String API_NAME = "mtop.film.MtopMarketingAPI.consultPaymentSolution";
	public String VERSION = "5.0";
	public boolean NEED_ECODE = true;
	public boolean NEED_SESSION = true;
	
	/**
	 * 是否为预售订单，预售订单不能使用营销工具
	 */
	public String preSaleCode = null;
	public String pageCode;
	/**
	 * 非预售时不能传此参数
	 */
	public long seatCount = 0;
	
	/**
	 * Defaults to the string "0", not null, when no schedule is set.
	 */
	public String scheduleId = "0";
}
