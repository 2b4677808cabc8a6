/*
 * Queries reward points for one campaign. The campaignId and appkey given at construction go into
 * a RewardPointRequest together with the logged-in user id, and the RewardPointResponse goes to
 * the listener.
 */
package com.taobao.taolive.gift.business;

import com.taobao.taolive.TBLiveRuntime;
import com.taobao.taolive.business.BaseDetailBusiness;
import com.taobao.taolive.business.IRemoteBaseListener;
import com.taobao.taolive.thirdparty.ILoginStrategy;

/**
 * 查询积分
 */
public class RewardPointBusiness extends BaseDetailBusiness {
    public String campaignId;
    public String appkey;

    public RewardPointBusiness(String campaignId, String appkey, IRemoteBaseListener listener) {
        super(listener);
        this.campaignId = campaignId;
        this.appkey = appkey;
    }

    public void requestRewardPoints() {
        RewardPointRequest request = new RewardPointRequest();
        request.appkey = appkey;
        request.campaignId = campaignId;
        request.pointType = 1;
        ILoginStrategy loginTask = TBLiveRuntime.getInstance().getLoginStrategy();
        // With no login strategy, the request is sent without a user id.
        if (loginTask != null) {
            request.userId = loginTask.getUserId();
        }
        startRequest(1, request, RewardPointResponse.class);
    }
}
