package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.ImagesMo;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

/**
 * Response wrapper whose single returnValue field is parsed as an ImagesMo object.
 */
public class ArtisteImageByIdResponse extends BaseResponse {
    public ImagesMo returnValue;
}
