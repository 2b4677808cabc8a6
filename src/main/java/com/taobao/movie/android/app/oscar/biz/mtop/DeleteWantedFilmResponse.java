/*
 * A response typed to a boxed Boolean payload through BaseResponseT.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class DeleteWantedFilmResponse extends BaseResponseT<Boolean> {
}
