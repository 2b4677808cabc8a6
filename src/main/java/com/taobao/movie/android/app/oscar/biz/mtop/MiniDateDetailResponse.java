/*
 * Response type whose payload is typed as MovieDateMo through BaseResponseT.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.MovieDateMo;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class MiniDateDetailResponse extends BaseResponseT<MovieDateMo> {
}
