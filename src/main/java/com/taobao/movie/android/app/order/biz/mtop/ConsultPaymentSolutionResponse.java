/*
 * Response to the consultPaymentSolution call; returnValue carries the PaymentSolutionInfo and
 * stays null until it is filled.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.taobao.movie.android.integration.common.mtop.response.BaseResponse;
import com.taobao.movie.android.integration.order.info.PaymentSolutionInfo;

public class ConsultPaymentSolutionResponse extends BaseResponse{

	public PaymentSolutionInfo returnValue;
}
