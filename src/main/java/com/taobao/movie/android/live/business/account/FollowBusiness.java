/*
 * Defines constants that tell follow from unfollow requests and shop from DAREN accounts, and
 * exposes follow and unFollow calls that take a public account id and one of those account types.
 */
package com.taobao.movie.android.live.business.account;

import com.taobao.taolive.sdk.business.BaseDetailBusiness;
import com.taobao.taolive.sdk.business.IRemoteBaseListener;

public class FollowBusiness extends BaseDetailBusiness {

    public static final int REQ_FOLLOW = 10;
    public static final int REQ_UNFOLLOW = 20;

    public static final int ACCOUNT_TYPE_SHOP = 1;
    public static final int ACCOUNT_TYPE_DAREN = 2;

    private static final String TAG = FollowBusiness.class.getSimpleName();


    public FollowBusiness(IRemoteBaseListener listener) {
        super(listener);
    }

    public void follow(String pubAccountId, int type) {

    }

    public void unFollow(String pubAccountId, int type) {

    }
}
