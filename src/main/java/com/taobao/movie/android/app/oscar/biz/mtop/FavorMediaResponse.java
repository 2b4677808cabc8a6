/*
 * Response whose typed payload is a single Boolean result.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class FavorMediaResponse extends BaseResponseT<Boolean> {
}
