/*
 * Holds the parameters for a createItemOrder call at API version 4.0: the item and SKU, how many,
 * and a phone number.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.taobao.movie.android.integration.common.mtop.request.BaseRequest;

public class CreateOrderItemRequest extends BaseRequest {
    public String         API_NAME    = "mtop.film.MtopItemAPI.createItemOrder";

    public String         VERSION     = "4.0";

    public boolean        NEED_ECODE  = true;

    public boolean        NEED_SESSION = true;

    /**
     * The order fields default to zero or null until the caller sets them.
     */
    public long           auctionId;

    public long           skuId;

    public int            itemCount;

    public String         phone;


}
