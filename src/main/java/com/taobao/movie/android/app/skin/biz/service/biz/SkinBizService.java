/*
 * Builds and sends one asynchronous skin-list request through the Shawshank passed in, with
 * SkinListResponse as the response type and the caller's id and listener attached. If
 * InstrumentAPI.support accepts key "1", the arguments go to surgeon$dispatch and no request is
 * built.
 */
package com.taobao.movie.android.app.skin.biz.service.biz;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.skin.biz.mtop.SkinListRequest;
import com.taobao.movie.android.app.skin.biz.mtop.SkinListResponse;
import com.taobao.movie.android.integration.skin.model.SkinMtopModel;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.net.mtop.request.DefaultShawshankRequestT;
import com.taobao.movie.shawshank.Shawshank;

import java.util.List;

public class SkinBizService {
    private static transient ISurgeon $surgeonFlag;

    public static void loadSkinList(final int requestId, Shawshank convertor,
                                    final MtopResultListener<List<SkinMtopModel>> listener) {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "1")) {
            ipChange.surgeon$dispatch("1", new Object[]{requestId, convertor, listener});
            return;
        }
        SkinListRequest request = new SkinListRequest();
        // The types value is always the fixed comma-separated string "1,2,1001".
        request.types = "1," + "2," + "1001";
        convertor.asyncRequest(new DefaultShawshankRequestT<>(request, SkinListResponse.class, true, requestId, listener), true);
    }
}
