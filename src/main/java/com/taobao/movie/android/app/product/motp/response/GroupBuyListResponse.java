/*
 * The reply to the item list call; returnValue is a concrete ArrayList of ItemsInfo entries rather
 * than a List interface.
 */
package com.taobao.movie.android.app.product.motp.response;

import com.taobao.movie.android.integration.common.mtop.response.BaseResponse;
import com.taobao.movie.android.integration.product.model.ItemsInfo;

import java.util.ArrayList;

public class GroupBuyListResponse extends BaseResponse
{
    public ArrayList<ItemsInfo> returnValue;
}
