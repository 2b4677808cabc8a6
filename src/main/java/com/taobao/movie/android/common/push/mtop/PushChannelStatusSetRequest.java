/*
 * Write counterpart of PushChannelStatusGetRequest: the constructor fixes the API name and version
 * and turns on both session and ecode, and the result is a Boolean.
 */
package com.taobao.movie.android.common.push.mtop;

import com.alibaba.pictures.request.BaseRequest;

import org.jetbrains.annotations.Nullable;

public final class PushChannelStatusSetRequest extends BaseRequest<Boolean> {
    public PushChannelStatusSetRequest(){
        API_NAME = "mtop.film.user.notifyconfig.set";
        VERSION = "1.0";
        NEED_ECODE = true;
        NEED_SESSION = true;
    }

    @Nullable
    public final String getOff() {
        return off;
    }

    @Nullable
    public final String getOn() {
        return on;
    }

    public final void setOff(@Nullable String off) {
        this.off = off;
    }

    public final void setOn(@Nullable String on) {
        this.on = on;
    }

    /**
     * Single nullable strings here, unlike the list fields of PushChannelStatusModel.
     */
    @Nullable
    private String off;
    @Nullable
    private String on;
}
