package com.taobao.tao.remotebusiness;

import mtopsdk.mtop.common.MtopListener;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/** The answer of a business call: the parsed output object on success, the raw response on error. */
public interface IRemoteListener extends MtopListener {
    void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo outDo, Object requestContext);

    void onError(int requestType, MtopResponse mtopResponse, Object requestContext);
}
