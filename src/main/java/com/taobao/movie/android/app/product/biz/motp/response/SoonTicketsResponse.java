package com.taobao.movie.android.app.product.biz.motp.response;

import com.taobao.movie.android.integration.product.model.SoonTickets;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

/**
 * 待取票
 *
 */
public class SoonTicketsResponse extends BaseResponseT<SoonTickets> {
}
