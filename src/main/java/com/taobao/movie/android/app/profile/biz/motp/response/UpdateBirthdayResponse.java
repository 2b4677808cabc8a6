/*
 * Response wrapper carrying a Boolean payload through BaseResponseT, with no members.
 */
package com.taobao.movie.android.app.profile.biz.motp.response;

import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class UpdateBirthdayResponse extends BaseResponseT<Boolean> {
}
