/*
 * Typed response that binds BaseResponseT to CinemaSalesOrderVO, with all behaviour coming from
 * the generic base.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.taobao.movie.android.integration.order.model.CinemaSalesOrderVO;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class CinemaSalesOrderResponse extends
        BaseResponseT<CinemaSalesOrderVO> {}
