/*
 * Response type with its generic base parameterized with String, adding nothing.
 */
package com.taobao.movie.android.app.product.biz.motp.response;

import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class SendSmsVerifyCodeResponse extends BaseResponseT<String> {
}
