/*
 * Response type that adds a public returnValue field of type FCodeDetailMo on top of BaseResponse.
 */
package com.taobao.movie.android.app.product.biz.motp.response;

import com.taobao.movie.android.integration.product.model.FCodeDetailMo;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class BindFcodeResponse extends BaseResponse {
    public FCodeDetailMo returnValue;
}
