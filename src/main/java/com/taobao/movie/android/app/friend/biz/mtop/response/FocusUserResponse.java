/*
 * Wraps a Boolean payload for the follow or unfollow call.
 */
package com.taobao.movie.android.app.friend.biz.mtop.response;

public class FocusUserResponse extends com.taobao.movie.android.net.mtop.response.BaseResponseT<Boolean> {
}
