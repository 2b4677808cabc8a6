/*
 * Backs the PerformExtService calls by turning the shawshank type into a Shawshank with the
 * inherited prepareShawshank. It then delegates to the static PerformBizeService methods, which
 * send the requests and report to the listener. Each method first lets the surgeon flag take the
 * call, with key "2" or "1".
 */
package com.taobao.movie.android.app.performance.biz.service.impl;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.performance.biz.mtop.AuthenticationResponse;
import com.taobao.movie.android.app.performance.biz.mtop.PerformListResponse;
import com.taobao.movie.android.app.performance.biz.service.biz.PerformBizeService;
import com.taobao.movie.android.integration.performance.service.PerformExtService;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.shawshank.Shawshank;
import com.taobao.movie.shawshank.ShawshankPostInterceptor;

public class PerformExtServiceImpl extends PerformExtService {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public void authenticationRequest(int shawshankType, String openId, MtopResultListener<AuthenticationResponse> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, shawshankType, openId, listener});
            return;
        }
        Shawshank shawshank = prepareShawshank(shawshankType);
        // Authentication always uses request code 2, whatever the openId.
        PerformBizeService.requestAuthentication(2, shawshank, openId, listener);
    }

    @Override
    public void queryPerformList(int shawshankType, ShawshankPostInterceptor shawshankPostInterceptor, long categoryId, String lastId, String cityCode, int pageSize, MtopResultListener<PerformListResponse> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, shawshankType, shawshankPostInterceptor, categoryId, lastId, cityCode, pageSize, listener});
            return;
        }
        // The list call needs a listener because PerformBizeService.queryPerformList calls it
        // unchecked; the authentication path has no such requirement.
        if (null == listener) {
            throw new IllegalArgumentException("listener不能为空");
        }
        Shawshank shawshank = prepareShawshank(shawshankType);
        // The request code is one more than the category id, worked out as a long and then
        // narrowed to int. For example, categoryId 7 gives request code 8.
        long requestCode = 1L + categoryId;
        PerformBizeService.queryPerformList((int) requestCode, shawshankPostInterceptor, shawshank, categoryId, lastId, cityCode, pageSize, listener);
    }
}
