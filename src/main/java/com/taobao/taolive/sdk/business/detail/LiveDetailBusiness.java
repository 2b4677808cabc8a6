/*
 * Builds a live detail request from the live, creator and user ids and passes it to the base
 * class's startRequest, together with LiveDetailResponse.class.
 */
package com.taobao.taolive.sdk.business.detail;

import com.taobao.taolive.sdk.business.BaseDetailBusiness;
import com.taobao.taolive.sdk.business.IRemoteBaseListener;

public class LiveDetailBusiness extends BaseDetailBusiness {
    public LiveDetailBusiness(IRemoteBaseListener remoteBaseListener) {
        super(remoteBaseListener);
    }

    public void getDetail(String liveId, String creatorId, String userId) {
        LiveDetailRequest request = new LiveDetailRequest();
        request.liveId = liveId;
        request.creatorId = creatorId;
        request.userId=userId;

        startRequest(1, request, LiveDetailResponse.class);
    }
}
