/*
 * Response type whose payload is an ArrayList of ItemsInfo entries, held in the public returnValue
 * field.
 */
package com.taobao.movie.android.app.product.biz.motp.response;

import com.taobao.movie.android.integration.common.mtop.response.BaseResponse;
import com.taobao.movie.android.integration.product.model.ItemsInfo;

import java.util.ArrayList;

public class GroupBuyListResponse extends BaseResponse {

    public ArrayList<ItemsInfo> returnValue;
}
