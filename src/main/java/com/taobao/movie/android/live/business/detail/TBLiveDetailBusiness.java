/*
 * Requests the detail of one live room. getDetail logs a start marker, fills a TBLiveDetailRequest
 * with the three ids and passes it to the inherited startRequest, naming TBLiveDetailResponse as
 * the result class.
 */
package com.taobao.movie.android.live.business.detail;

import com.pnf.dex2jar4;
import com.taobao.taolive.sdk.business.BaseDetailBusiness;
import com.taobao.taolive.sdk.business.IRemoteBaseListener;

import unnamed.AppLogger;

public class TBLiveDetailBusiness extends BaseDetailBusiness {
    public TBLiveDetailBusiness(IRemoteBaseListener iRemoteBaseListener) {
        super(iRemoteBaseListener);
    }

    public void getDetail(String liveId, String creatorId, String userId){
        dex2jar4.b(dex2jar4.a() ? 1 : 0);
        AppLogger.log("live-init-time", "getDetail");
        TBLiveDetailRequest request = new TBLiveDetailRequest();
        request.liveId = liveId;
        request.creatorId = creatorId;
        request.userId = userId;
        startRequest(1, request, TBLiveDetailResponse.class);
    }
}
