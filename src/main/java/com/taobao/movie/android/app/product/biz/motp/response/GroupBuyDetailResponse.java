/*
 * Response type whose payload is one ItemDetail, held in returnValue alongside whatever
 * BaseResponse carries.
 */
package com.taobao.movie.android.app.product.biz.motp.response;

import com.taobao.movie.android.integration.common.mtop.response.BaseResponse;
import com.taobao.movie.android.integration.product.model.ItemDetail;

public class GroupBuyDetailResponse extends BaseResponse {

    public ItemDetail returnValue;

}
