/*
 * Response wrapper whose BaseResponseT payload is a UserFCode, with no added members.
 */
package com.taobao.movie.android.app.profile.biz.motp.response;

import com.taobao.movie.android.integration.profile.model.UserFCode;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class UserFCodeResponse extends BaseResponseT<UserFCode> {
}
