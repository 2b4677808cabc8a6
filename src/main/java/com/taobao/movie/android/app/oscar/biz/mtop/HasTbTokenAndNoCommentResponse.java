/*
 * Typed response whose whole payload is a single Boolean value.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class HasTbTokenAndNoCommentResponse extends BaseResponseT<Boolean> {

}
