/*
 * Result of the addUserWeiboInfo call; returnValue is the boolean handed to the listener.
 */
package com.renterix.mobile.common.share.biz.mtop;

import com.taobao.movie.android.integration.common.mtop.response.BaseResponse;

public class AddUserWeiboInfoResponse extends BaseResponse{
	public boolean returnValue;
}
