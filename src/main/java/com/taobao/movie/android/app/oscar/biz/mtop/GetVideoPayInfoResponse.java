/*
 * Typed response carrying a SmartVideoMo payload for the video play-info call.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class GetVideoPayInfoResponse extends BaseResponseT<SmartVideoMo> {

}
