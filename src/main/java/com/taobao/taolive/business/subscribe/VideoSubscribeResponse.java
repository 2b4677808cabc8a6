/*
 * Response wrapper for a video subscription; getData narrows the return type to its own payload
 * class, which declares no fields.
 */
package com.taobao.taolive.business.subscribe;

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
