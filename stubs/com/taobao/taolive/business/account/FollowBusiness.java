package com.taobao.taolive.business.account;

import com.taobao.taolive.business.BaseDetailBusiness;
import com.taobao.taolive.business.IRemoteBaseListener;

/**
 * Stand-in for the live SDK's follow helper: follows (request type 10) or unfollows (20) an
 * account through Mtop (see BaseDetailBusiness).
 */
public class FollowBusiness extends BaseDetailBusiness {
    public static final int REQ_FOLLOW = 10;
    public static final int REQ_UNFOLLOW = 20;

    public FollowBusiness(IRemoteBaseListener listener) {
        super(listener);
    }

    public void follow(String accountId, int accountType) {
        FollowRequest request = new FollowRequest();
        request.pubAccountId = accountId;
        startRequest(REQ_FOLLOW, request, null);
    }

    public void unfollow(String accountId, int accountType) {
        UnFollowRequest request = new UnFollowRequest();
        request.pubAccountId = accountId;
        startRequest(REQ_UNFOLLOW, request, null);
    }
}
