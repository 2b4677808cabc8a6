/*
 * Typed response that binds BaseResponseT to PaymentSolutionCacVO and adds no members of its own.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.taobao.movie.android.integration.order.model.PaymentSolutionCacVO;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class OrderPayment69Response extends
        BaseResponseT<PaymentSolutionCacVO> {}
