/*
 * Response type whose generic base is parameterized with TicketDetailMo and which adds no members.
 */
package com.taobao.movie.android.app.product.biz.motp.response;

import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class TicketDetailResponse extends BaseResponseT<TicketDetailMo> {
}
