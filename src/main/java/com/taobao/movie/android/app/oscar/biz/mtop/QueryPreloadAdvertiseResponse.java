/*
 * Typed response for the preload advertise query; its payload is a list of BannerMo.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

import java.util.List;

public class QueryPreloadAdvertiseResponse extends BaseResponseT<List<BannerMo>> {
}
