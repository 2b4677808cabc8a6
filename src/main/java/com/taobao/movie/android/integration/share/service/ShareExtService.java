/*
 * Abstract contract for linking a Weibo account to a user. The outcome is handed to a Boolean
 * listener, not returned.
 */
package com.taobao.movie.android.integration.share.service;

import com.taobao.movie.android.net.listener.MtopResultListener;

import unnamed.ShawshankManager;

public abstract class ShareExtService extends ShawshankManager {

    protected static final int SHARE_ADD_USER_WEIBO_INFO = 1;

    /**
     * etime is a long, while every other account field is passed as a String.
     */
    public abstract void addUserWeiboInfo(int requestType, String userId, String weiboUid, long etime, String type,
                                                 String accessToken, String nickName,
                                                 MtopResultListener<Boolean> listener)
            throws IllegalArgumentException;
}
