/*
 * Response wrapper whose typed payload is a single Boolean, adding nothing to BaseResponseT.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class UserPortraitLabelResponse extends BaseResponseT<Boolean> {
}
