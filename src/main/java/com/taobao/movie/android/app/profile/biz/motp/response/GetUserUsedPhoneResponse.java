/*
 * Response wrapper whose BaseResponseT payload is a plain List of String, with no added members.
 */
package com.taobao.movie.android.app.profile.biz.motp.response;

import com.taobao.movie.android.net.mtop.response.BaseResponseT;

import java.util.List;

public class GetUserUsedPhoneResponse extends BaseResponseT<List<String>> {
}
