/*
 * Response whose returnValue holds the MemberBindResult returned by the member bind call.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.profile.model.MemberBindResult;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class BindFilmingMemberResponse extends BaseResponse {
    public MemberBindResult returnValue;
}
