/*
 * Wraps a SnsUserPageModel page, the same payload type as the fans response.
 */
package com.taobao.movie.android.app.friend.biz.mtop.response;

import com.taobao.movie.android.integration.friend.model.SnsUserPageModel;

public class GetFocusUsersByPageResponse extends com.taobao.movie.android.net.mtop.response.BaseResponseT<SnsUserPageModel> {

}
