/*
 * Request typed with MemberInfo as its result. The constructor fixes the API name and version and
 * sets the NEED_ECODE and NEED_SESSION flags. The source (default 1) and cityCode parameters are
 * nullable and changed through their setters.
 */
package com.taobao.movie.android.common.userprofile;

import com.alibaba.pictures.request.BaseRequest;

import org.jetbrains.annotations.Nullable;

public final class MemberInfoRequest extends BaseRequest<MemberInfo> {

    public MemberInfoRequest() {
        API_NAME = "mtop.film.pfusercenter.identity.memberinfo.get";
        VERSION = "1.0";
        NEED_ECODE = true;
        NEED_SESSION = true;
    }

    @Nullable
    private Integer source = 1;

    @Nullable
    private String cityCode;

    @Nullable
    public final Integer getSource() {
        return this.source;
    }

    public final void setSource(@Nullable Integer source) {
        this.source = source;
    }

    @Nullable
    public final String getCityCode() {
        return this.cityCode;
    }

    public final void setCityCode(@Nullable String cityCode) {
        this.cityCode = cityCode;
    }
}
