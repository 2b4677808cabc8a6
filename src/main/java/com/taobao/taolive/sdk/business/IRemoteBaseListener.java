package com.taobao.taolive.sdk.business;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/** Result of a live-room gateway call: success, error, or a system error (such as no session). */
public interface IRemoteBaseListener {
    void onSuccess(int requestType, MtopResponse response, BaseOutDo output, Object context);

    void onError(int requestType, MtopResponse response, Object context);

    void onSystemError(int requestType, MtopResponse response, Object context);
}
