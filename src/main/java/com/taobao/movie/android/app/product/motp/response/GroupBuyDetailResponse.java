/*
 * The reply to the group-buy detail request, carrying one ItemDetail in returnValue.
 */
package com.taobao.movie.android.app.product.motp.response;

import com.taobao.movie.android.integration.common.mtop.response.BaseResponse;
import com.taobao.movie.android.integration.product.model.ItemDetail;

public class GroupBuyDetailResponse extends BaseResponse
{
    public ItemDetail returnValue;
}
