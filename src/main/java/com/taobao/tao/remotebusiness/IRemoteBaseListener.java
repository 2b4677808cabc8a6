package com.taobao.tao.remotebusiness;

import mtopsdk.mtop.domain.MtopResponse;

/** Adds a callback for system, network and session errors apart from business errors. */
public interface IRemoteBaseListener extends IRemoteListener {
    void onSystemError(int requestType, MtopResponse mtopResponse, Object requestContext);
}
