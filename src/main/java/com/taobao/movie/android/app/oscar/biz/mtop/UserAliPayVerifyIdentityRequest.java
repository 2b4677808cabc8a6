/*
 * Describes an identity check returning an AliPayBiotaVerifyModel. The constructor assigns the
 * inherited API name and version instead of declaring new fields, and the only parameter, envData,
 * is private and nullable behind a getter and setter.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.app.oscar.biz.AliPayBiotaVerifyModel;

import org.jetbrains.annotations.Nullable;

/**
 * Description: mtop.film.MtopAlipayAPI.verifyIdentity 校验用户身份信息
 */

public final class UserAliPayVerifyIdentityRequest extends BaseRequest<AliPayBiotaVerifyModel> {
    @Nullable
    private String envData;

    public UserAliPayVerifyIdentityRequest() {
        this.API_NAME = "mtop.film.MtopAlipayAPI.verifyIdentity";
        this.VERSION = "1.0";
    }

    @Nullable
    public final String getEnvData() {
        return this.envData;
    }

    public final void setEnvData(@Nullable String envData) {
        this.envData = envData;
    }
}
