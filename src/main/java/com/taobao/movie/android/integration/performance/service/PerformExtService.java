/*
 * Abstract service contract built on ShawshankManager for two performance requests: a list query
 * with category, city, region and page start, and an authentication call. Both methods return
 * void, so their results reach the caller only through the MtopResultListener passed in.
 * Subclasses supply the implementations and receive the request type as an int.
 */
package com.taobao.movie.android.integration.performance.service;

import com.taobao.movie.android.app.performance.biz.mtop.AuthenticationResponse;
import com.taobao.movie.android.app.performance.biz.mtop.PerformListResponse;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.shawshank.ShawshankPostInterceptor;

import unnamed.ShawshankManager;

public abstract class PerformExtService extends ShawshankManager {

    /**
     * Request-type codes visible to subclasses; each method takes a requestType int that callers
     * can set to one of these.
     */
    protected static final int PERFORM_REQUEST_TYPE_PERFORM_LIST = 1;
    protected static final int PERFORM_REQUEST_TYPE_AUTH = 2;

    /**
     * Declared to throw IllegalArgumentException, so implementations may reject arguments before
     * any result reaches the listener.
     */
    public abstract void queryPerformList(int requestType, ShawshankPostInterceptor interceptors, long categoryID,
                                          String cityCode, String regionCode, int pageStart,
                                          final MtopResultListener<PerformListResponse> listener) throws IllegalArgumentException;

    public abstract void authenticationRequest(int requestType, String authParam,
                              final MtopResultListener<AuthenticationResponse> listener) throws IllegalArgumentException;

}
