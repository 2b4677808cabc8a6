/*
 * Response carrying the watched count as a String, not a number.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class WatchedNumResponse extends BaseResponseT<String> {
}
