/*
 * Wraps a MediarPageModel page, the same payload type that GetFocusMediaByPageRequest declares.
 */
package com.taobao.movie.android.app.friend.biz.mtop.response;

import com.taobao.movie.android.integration.friend.model.MediarPageModel;

public class GetFocusMediaByPageResponse extends com.taobao.movie.android.net.mtop.response.BaseResponseT<MediarPageModel> {
}
