/*
 * Response wrapper for cancelling a video subscription; getData narrows the return type to its
 * payload class, which declares no fields.
 */
package com.taobao.taolive.business.subscribe;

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
