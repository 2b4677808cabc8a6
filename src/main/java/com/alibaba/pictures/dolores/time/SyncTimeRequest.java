package com.alibaba.pictures.dolores.time;

import com.alibaba.pictures.request.BaseRequest;

/** The server's timestamp call (mtop.common.getTimestamp), without sign-in or encoding. */
public class SyncTimeRequest extends BaseRequest<SyncTimeResponse> {

    public SyncTimeRequest() {
        API_NAME = "mtop.common.getTimestamp";
        VERSION = "*";
    }
}
