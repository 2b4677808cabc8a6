/*
 * Response typed through BaseResponseT to carry a Boolean payload.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class SpeedWatchReportResponse extends BaseResponseT<Boolean> {
}
