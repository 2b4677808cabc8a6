/*
 * Wraps a FocusedUserModel, the result type that GetMixFocusedUserRequest declares.
 */
package com.taobao.movie.android.app.friend.biz.mtop.response;

import com.taobao.movie.android.integration.friend.model.FocusedUserModel;

public class GetMixFocusedUserResponse extends com.taobao.movie.android.net.mtop.response.BaseResponseT<FocusedUserModel> {
}
