/*
 * Abstract contract for community requests, built on ShawshankService and declaring one
 * add-discussion operation with a Long result.
 */
package com.taobao.movie.android.integration.community.service;

import com.taobao.movie.android.integration.community.model.AddDiscussParam;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.shawshank.ShawshankPostInterceptor;
import com.taobao.movie.shawshank.service.ShawshankService;

public abstract class CommunityExtService extends ShawshankService{

    /**
     * Request type number that the implementation passes on as the request id for add-discussion
     * calls.
     */
    public static final int COMMUNITY_REQUEST_TYPE_ADD_DISCUSSION = 1;

    public abstract void addDiscussion(ShawshankPostInterceptor interceptor,
                                       int shawshankRequestId, AddDiscussParam param, MtopResultListener<Long> l) throws IllegalArgumentException;


}
