/*
 * The reply to the detail call, carrying an FCodeDetailMo, the same model type the bind reply
 * returns.
 */
package com.taobao.movie.android.app.product.motp.response;

import com.taobao.movie.android.integration.common.mtop.response.BaseResponse;
import com.taobao.movie.android.integration.product.model.FCodeDetailMo;

public class GetFCodeDetailResponse extends BaseResponse
{
    public FCodeDetailMo returnValue;
}
