/*
 * Typed response whose payload is an AdvertiseTipsVo; it adds no members of its own to
 * BaseResponseT.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.citypass.AdvertiseTipsVo;
import com.taobao.movie.android.integration.common.mtop.response.BaseResponseT;

public class TppAdvertiseTipsResponse extends BaseResponseT<AdvertiseTipsVo> {
}
