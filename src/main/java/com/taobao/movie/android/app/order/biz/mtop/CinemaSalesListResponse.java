/*
 * Typed response that binds BaseResponseT to CinemaSalesListVO and adds no members of its own.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.taobao.movie.android.integration.order.model.CinemaSalesListVO;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class CinemaSalesListResponse extends
        BaseResponseT<CinemaSalesListVO> {}
