package com.alibaba.pictures.dolores;

import com.alibaba.pictures.dolores.request.DoloresRequest;

import mtopsdk.mtop.global.SDKConfig;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopBuilder;

/**
 * A kernel whose gateway call can be reached before it is sent: request interceptors set gateway
 * options (such as the coordinates) on its builder's gateway instance.
 */
public class DoloresMtopKernel<BizResponse> extends DoloresKernel<BizResponse> {

    private MtopBuilder mtopBuilder;

    public DoloresMtopKernel(DoloresRequest<BizResponse> request) {
        super(request);
    }

    /** The gateway call of this request, on the default gateway instance (the one the kernel sends through). */
    public MtopBuilder getMtopBuilder() {
        if (mtopBuilder == null) {
            mtopBuilder = Mtop.instance(SDKConfig.getInstance().getGlobalContext()).build((Object) getRequest(), null);
        }
        return mtopBuilder;
    }
}
