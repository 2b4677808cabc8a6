/*
 * Bridges network callbacks for a HomePageResponse request to the MtopResultListener given at
 * construction. Each callback first runs the superclass behaviour, then forwards to that listener,
 * passing the response's e.returnValue rather than the ShawshankResponse wrapper.
 */
package com.taobao.movie.android.app.oscar.biz.service.biz;

import android.support.annotation.NonNull;

import com.taobao.movie.android.app.oscar.biz.mtop.HomePageResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.shawshank.ShawshankDefaultListener;
import com.taobao.movie.shawshank.ShawshankResponse;

final class HomepageBizService$1 extends ShawshankDefaultListener<HomePageResponse> {
    /**
     * Every callback forwards to this listener without a null check, so it must be non-null.
     */
    final MtopResultListener val$listener;

    HomepageBizService$1(MtopResultListener mtopResultListener) {
        this.val$listener = mtopResultListener;
    }

    @Override // com.taobao.movie.shawshank.ShawshankDefaultListener, com.taobao.movie.shawshank.ShawshankListener
    public void onPreExecute() {
        super.onPreExecute();
        this.val$listener.onPreExecute();
    }

    @Override // com.taobao.movie.shawshank.ShawshankDefaultListener, com.taobao.movie.shawshank.ShawshankListener
    public void hitCache(boolean z, @NonNull ShawshankResponse<HomePageResponse> shawshankResponse) {
        super.hitCache(z, shawshankResponse);
        // A cache hit whose e or returnValue is null is dropped, so the listener gets no hitCache
        // call for it.
        if (shawshankResponse.e != null && shawshankResponse.e.returnValue != null) {
            // Cached data reaches the listener with advertiseList cleared; this changes the passed
            // response object itself.
            shawshankResponse.e.returnValue.advertiseList = null;
            this.val$listener.hitCache(z, shawshankResponse.e.returnValue);
        }
    }

    @Override // com.taobao.movie.shawshank.ShawshankDefaultListener, com.taobao.movie.shawshank.ShawshankListener
    public void onSuccess(@NonNull ShawshankResponse<HomePageResponse> shawshankResponse) {
        super.onSuccess(shawshankResponse);
        // Unlike hitCache, there is no null check here: a null e throws a NullPointerException,
        // and a null returnValue is passed on as is.
        this.val$listener.onSuccess(shawshankResponse.e.returnValue);
    }

    @Override // com.taobao.movie.shawshank.ShawshankDefaultListener, com.taobao.movie.shawshank.ShawshankListener
    public void onFail(@NonNull ShawshankResponse<HomePageResponse> shawshankResponse) {
        super.onFail(shawshankResponse);
        // Forwards fields b, c and d unchanged, in that order.
        this.val$listener.onFail(shawshankResponse.b, shawshankResponse.c, shawshankResponse.d);
    }
}
