/*
 * Remote listener with an extra callback for system-level failures.
 */
package com.taobao.taolive.business;

import mtopsdk.mtop.domain.MtopResponse;

public interface IRemoteBaseListener extends IRemoteListener {
    void onSystemError(int i, MtopResponse mtopResponse, Object obj);
}
