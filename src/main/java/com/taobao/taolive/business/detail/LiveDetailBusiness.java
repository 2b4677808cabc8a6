/*
 * Starts the live-detail remote call. requestLiveDetail copies the three ids into a fresh
 * LiveDetailRequest and passes it to the inherited startRequest, together with LiveDetailResponse
 * as the expected reply type; the listener goes to the base class.
 */
package com.taobao.taolive.business.detail;

import com.pnf.dex2jar0;
import com.taobao.taolive.business.BaseDetailBusiness;
import com.taobao.taolive.business.IRemoteBaseListener;

public class LiveDetailBusiness extends BaseDetailBusiness {
    public LiveDetailBusiness(IRemoteBaseListener listener) {
        super(listener);
    }

    public void requestLiveDetail(String liveId, String creatorId, String userId) {
        dex2jar0.mark(dex2jar0.check() ? 1 : 0);
        LiveDetailRequest liveDetailRequest = new LiveDetailRequest();
        liveDetailRequest.liveId = liveId;
        liveDetailRequest.creatorId = creatorId;
        liveDetailRequest.userId = userId;
        // The request's type field is never set on this path, so it is sent as null; 1 is the
        // request tag given to startRequest.
        startRequest(1, liveDetailRequest, LiveDetailResponse.class);
    }
}
