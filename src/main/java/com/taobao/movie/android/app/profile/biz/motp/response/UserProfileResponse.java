/*
 * Response wrapper whose BaseResponseT payload is a UserProfile, with no members of its own.
 */
package com.taobao.movie.android.app.profile.biz.motp.response;

import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class UserProfileResponse extends BaseResponseT<UserProfile> {
}
