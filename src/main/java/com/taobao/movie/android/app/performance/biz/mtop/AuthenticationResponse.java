/*
 * Holds the authentication call's AuthenticationResult in returnValue, alongside whatever
 * BaseResponse carries.
 */
package com.taobao.movie.android.app.performance.biz.mtop;

import com.taobao.movie.android.integration.performance.model.AuthenticationResult;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class AuthenticationResponse extends BaseResponse {
    public AuthenticationResult returnValue;
}
