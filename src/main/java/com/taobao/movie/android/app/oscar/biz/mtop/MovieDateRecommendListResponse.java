/*
 * Typed response carrying the FilmDetailMovieDateMo payload with the recommended movie dates.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.FilmDetailMovieDateMo;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class MovieDateRecommendListResponse extends BaseResponseT<FilmDetailMovieDateMo> {
}
