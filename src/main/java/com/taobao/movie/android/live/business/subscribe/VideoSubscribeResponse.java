/*
 * Response wrapper for the subscribe call. Its data is an empty VideoSubscribeResponseData.
 */
package com.taobao.movie.android.live.business.subscribe;

import mtopsdk.mtop.domain.BaseOutDo;

public class VideoSubscribeResponse extends BaseOutDo {

    private VideoSubscribeResponseData data;

    @Override
    public VideoSubscribeResponseData getData() {
        return data;
    }

    public void setData(VideoSubscribeResponseData data) {
        this.data = data;
    }
}
