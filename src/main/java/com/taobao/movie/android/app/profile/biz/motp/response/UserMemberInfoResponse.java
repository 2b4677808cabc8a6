/*
 * Response wrapper whose BaseResponseT payload is a MemberChangeResultVO; it adds no members.
 */
package com.taobao.movie.android.app.profile.biz.motp.response;

import com.taobao.movie.android.integration.profile.model.MemberChangeResultVO;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class UserMemberInfoResponse extends BaseResponseT<MemberChangeResultVO> {
}
