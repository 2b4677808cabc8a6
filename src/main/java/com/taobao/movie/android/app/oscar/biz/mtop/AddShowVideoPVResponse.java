/*
 * Typed response that carries a single Boolean payload through BaseResponseT.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class AddShowVideoPVResponse extends BaseResponseT<Boolean> {
}
