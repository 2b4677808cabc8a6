/*
 * Serializable response whose payload is a plain String through BaseResponseT.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.response.BaseResponseT;

import java.io.Serializable;

public class FeedInfoReportResponse extends BaseResponseT<String> implements Serializable {
}
