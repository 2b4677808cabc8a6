/*
 * Response wrapper for the video list; getData narrows to UserVideoListResponseData, which
 * toResult creates and fills before returning.
 */
package com.taobao.taolive.business.anchorinfo;

import mtopsdk.mtop.domain.BaseOutDo;

public class UserVideoListResponse extends BaseOutDo {
    private UserVideoListResponseData data;

    @Override
    public UserVideoListResponseData getData() {
        return this.data;
    }

    public void setData(UserVideoListResponseData userVideoListResponseData) {
        this.data = userVideoListResponseData;
    }
}
