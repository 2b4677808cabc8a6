/*
 * Sends the gift-list request for one user id, with the result parsed as GiftListResponse and
 * passed to the constructor's listener.
 */
package com.taobao.taolive.gift.business;

import com.taobao.taolive.business.BaseDetailBusiness;
import com.taobao.taolive.business.IRemoteBaseListener;

public class GiftListBusiness extends BaseDetailBusiness{
    public GiftListBusiness(IRemoteBaseListener listener) {
        super(listener);
    }

    public void requestGiftList(String userId){
        GiftListRequest listRequest = new GiftListRequest();
        listRequest.userId = userId;
        startRequest(1, listRequest, GiftListResponse.class);
    }
}
