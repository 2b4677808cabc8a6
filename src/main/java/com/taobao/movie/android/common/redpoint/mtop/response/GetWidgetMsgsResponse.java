/*
 * Response model whose returnValue field holds a list of RedPointMo records, added to the fields
 * inherited from BaseResponse.
 */
package com.taobao.movie.android.common.redpoint.mtop.response;

import com.taobao.movie.android.common.sync.model.RedPointMo;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

import java.util.List;

public class GetWidgetMsgsResponse extends BaseResponse{
    public List<RedPointMo> returnValue;
}
