/*
 * Response to the index banner query; the banner list arrives in returnValue.
 */
package com.taobao.movie.android.common.banner.mtop.response;

import com.taobao.movie.android.integration.common.mtop.response.BaseResponse;
import com.taobao.movie.android.integration.oscar.model.BannerMtopListMo;

public class QueryIndexBannerResponse extends BaseResponse{
    public BannerMtopListMo returnValue;
}
