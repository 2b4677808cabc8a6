/*
 * Response whose returnValue holds an ImagesMo, the same type TrailersRequest declares.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.ImagesMo;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class TrailersResponse extends BaseResponse {
    public ImagesMo returnValue;
}
