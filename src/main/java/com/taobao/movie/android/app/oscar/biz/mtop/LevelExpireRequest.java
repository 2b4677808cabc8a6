/*
 * Sends an identity layout update carrying one layoutType value and is typed to return a Boolean.
 * The endpoint, version and flags come from an instance initializer that writes inherited fields.
 * The getter and setter each defer to the hook in $surgeonFlag when it supports their key,
 * unboxing through Number or boxing through Integer on that path.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.net.mtop.request.BaseRequest;

public final class LevelExpireRequest extends BaseRequest<Boolean> {

    private static transient ISurgeon $surgeonFlag;

    {
        this.API_NAME = "mtop.film.pfusercenter.identity.layout.update";
        this.VERSION = "1.0";
        this.NEED_ECODE = false;
        this.NEED_SESSION = false;
    }

    /**
     * Starts at 8 unless setLayoutType changes it.
     */
    private int layoutType = 8;

    public final int getLayoutType() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return ((Number) surgeon.surgeon$dispatch("1", new Object[]{this})).intValue();
        }
        return this.layoutType;
    }

    public final void setLayoutType(int layoutType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(layoutType)});
            return;
        }
        this.layoutType = layoutType;
    }
}
