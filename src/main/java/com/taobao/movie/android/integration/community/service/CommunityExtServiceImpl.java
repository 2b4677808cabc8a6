/*
 * Concrete add-discussion service that checks the listener and then delegates to
 * CommunityBizService.
 */
package com.taobao.movie.android.integration.community.service;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.community.model.AddDiscussParam;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.shawshank.ShawshankPostInterceptor;

public class CommunityExtServiceImpl extends CommunityExtService {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public void addDiscussion(ShawshankPostInterceptor interceptor, int shawshankRequestId, AddDiscussParam param,
                              MtopResultListener<Long> l) throws IllegalArgumentException {
        // Same instrumentation forwarding as in CommunityBizService, with this passed as the first
        // argument.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, interceptor, shawshankRequestId, param, l});
            return;
        }
        // A null listener fails fast here, before any request is built.
        if (l == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        // The fixed request type 1 goes into the request id slot, while the caller's
        // shawshankRequestId is only passed to prepareShawshank.
        CommunityBizService.addDiscussion(COMMUNITY_REQUEST_TYPE_ADD_DISCUSSION, interceptor,
                prepareShawshank(shawshankRequestId), param, l);
    }
}
