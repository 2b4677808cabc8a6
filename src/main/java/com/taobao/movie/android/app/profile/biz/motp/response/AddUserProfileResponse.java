/*
 * Extends BaseResponse with a single boolean returnValue, which reads false when never assigned.
 */
package com.taobao.movie.android.app.profile.biz.motp.response;

import com.taobao.movie.android.integration.common.mtop.response.BaseResponse;

public class AddUserProfileResponse extends BaseResponse {

    public boolean returnValue;
}
