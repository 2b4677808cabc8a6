/*
 * Response wrapper for the cancel-subscribe call. Its data is an empty
 * VideoCancelSubscribeResponseData.
 */
package com.taobao.movie.android.live.business.subscribe;

import mtopsdk.mtop.domain.BaseOutDo;

public class VideoCancelSubscribeResponse extends BaseOutDo {

    private VideoCancelSubscribeResponseData data;

    @Override
    public VideoCancelSubscribeResponseData getData() {
        return data;
    }

    public void setData(VideoCancelSubscribeResponseData data) {
        this.data = data;
    }
}
