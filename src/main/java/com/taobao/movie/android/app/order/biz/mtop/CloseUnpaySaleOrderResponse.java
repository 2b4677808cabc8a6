/*
 * Typed response that binds BaseResponseT to Boolean and has no members of its own.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class CloseUnpaySaleOrderResponse extends
        BaseResponseT<Boolean> {}
