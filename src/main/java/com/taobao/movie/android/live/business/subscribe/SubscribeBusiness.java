/*
 * Follows or unfollows a broadcaster by account id. Each method builds the matching request, sets
 * accountId and calls the inherited startRequest with the response class to use.
 */
package com.taobao.movie.android.live.business.subscribe;

import com.taobao.taolive.business.subscribe.VideoCancelSubscribeRequest;
import com.taobao.taolive.business.subscribe.VideoSubscribeRequest;

import com.taobao.taolive.sdk.business.BaseDetailBusiness;
import com.taobao.taolive.sdk.business.IRemoteBaseListener;

public class SubscribeBusiness extends BaseDetailBusiness {

    public SubscribeBusiness(IRemoteBaseListener iRemoteBaseListener) {
        super(iRemoteBaseListener);
    }

    // 关注主播
    public void subscribe(long accountId) {
        VideoSubscribeRequest request = new VideoSubscribeRequest();
        request.accountId = accountId;
        // The subscribe call passes 0 and the cancel call passes 1 as the first argument to
        // startRequest.
        startRequest(0, request, VideoSubscribeResponse.class);
    }

    // 取消关注主播
    public void cancelSubscribe(long accountId) {
        VideoCancelSubscribeRequest request = new VideoCancelSubscribeRequest();
        request.accountId = accountId;
        startRequest(1, request, VideoCancelSubscribeResponse.class);
    }
}
