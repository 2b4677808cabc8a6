/*
 * Wraps a Boolean payload for the remark change call.
 */
package com.taobao.movie.android.app.friend.biz.mtop.response;

public class ChangeRemarkResponse extends com.taobao.movie.android.net.mtop.response.BaseResponseT<Boolean> {
}
