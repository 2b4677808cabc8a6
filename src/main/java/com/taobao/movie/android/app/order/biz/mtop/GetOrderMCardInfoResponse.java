/*
 * Typed response that binds BaseResponseT to MCardMo, with all fields coming from the generic
 * base.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.taobao.movie.android.integration.mcard.model.MCardMo;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class GetOrderMCardInfoResponse extends
        BaseResponseT<MCardMo> {}
