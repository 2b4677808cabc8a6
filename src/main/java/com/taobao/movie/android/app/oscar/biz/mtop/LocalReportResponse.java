/*
 * Typed response carrying a Boolean payload for the report call.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class LocalReportResponse extends BaseResponseT<Boolean> {
}
