/*
 * Response to addUserWeiboInfo, whose boolean returnValue carries the server's result.
 */
package com.taobao.movie.android.app.share.biz.mtop;

import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class AddUserWeiboInfoResponse extends BaseResponse {
    public boolean returnValue;

}
