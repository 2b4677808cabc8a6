/*
 * Wraps the parsed video list payload; getData returns whatever setData stored, null until the
 * converter sets it, and the base list class treats null data as a failure.
 */
package com.taobao.movie.android.live.business.anchorinfo;

import com.taobao.taolive.business.anchorinfo.UserVideoListResponseData;

import mtopsdk.mtop.domain.BaseOutDo;

public class UserVideoListResponse extends BaseOutDo {
    private UserVideoListResponseData data;

    @Override
    public UserVideoListResponseData getData() {
        return data;
    }

    public void setData(UserVideoListResponseData data) {
        this.data = data;
    }
}
