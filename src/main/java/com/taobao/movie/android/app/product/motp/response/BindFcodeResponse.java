/*
 * The reply to the bind call, carrying an FCodeDetailMo in returnValue, the same model the detail
 * reply uses.
 */
package com.taobao.movie.android.app.product.motp.response;

import com.taobao.movie.android.integration.common.mtop.response.BaseResponse;
import com.taobao.movie.android.integration.product.model.FCodeDetailMo;

public class BindFcodeResponse extends BaseResponse
{
    public FCodeDetailMo returnValue;
}
