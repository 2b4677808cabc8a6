/*
 * Sends the create-order-id request, parsed as CreateOrderIdResponse and reported to the listener
 * given at construction.
 */
package com.taobao.taolive.gift.business;

import com.taobao.taolive.business.BaseDetailBusiness;
import com.taobao.taolive.business.IRemoteBaseListener;

public class CreateOrderIdBusiness extends BaseDetailBusiness {
    public CreateOrderIdBusiness(IRemoteBaseListener listener) {
        super(listener);
    }

    public void requestOrderId() {
        startRequest(1, new CreateOrderIdRequest(), CreateOrderIdResponse.class);
    }
}
