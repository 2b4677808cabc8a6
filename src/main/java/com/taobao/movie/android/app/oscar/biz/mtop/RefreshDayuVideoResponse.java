/*
 * Response typed through BaseResponseT to carry a ContentVideoMo payload.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.ContentVideoMo;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class RefreshDayuVideoResponse extends BaseResponseT<ContentVideoMo> {
}
