/*
 * Serves skin-list requests: getMtopSkinList checks the listener, then forwards to
 * SkinBizService.loadSkinList with a Shawshank from prepareShawshank(requestId), unless key "1" is
 * dispatched first.
 */
package com.taobao.movie.android.app.skin.biz.service.impl;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.skin.biz.service.biz.SkinBizService;
import com.taobao.movie.android.integration.skin.model.SkinMtopModel;
import com.taobao.movie.android.integration.skin.service.SkinExtService;
import com.taobao.movie.android.net.listener.MtopResultListener;

import java.util.List;

public class SkinExtServiceImpl extends SkinExtService {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public void getMtopSkinList(int requestId, MtopResultListener<List<SkinMtopModel>> listener) throws IllegalArgumentException {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "1")) {
            ipChange.surgeon$dispatch("1", new Object[]{this, requestId, listener});
            return;
        } else if (listener != null) {
            // The caller's requestId goes only to prepareShawshank; loadSkinList itself is always
            // given the fixed id 1.
            SkinBizService.loadSkinList(1, prepareShawshank(requestId), listener);
        } else {
            // A null listener is rejected before any request is made, unless the dispatch branch
            // above has already taken the call.
            throw new IllegalArgumentException("listener不能为空");
        }
    }
}
