/*
 * Typed response carrying the MovieDateBannerInfo payload for the meta-info call.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.MovieDateBannerInfo;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class MovieDateBannerResponse extends BaseResponseT<MovieDateBannerInfo> {
}
