/*
 * Builds the request for the mtop.film.MtopMemberAPI.getYoukuAdvertise call, typed to return
 * YoukuAdMo, with two nullable string parameters, advTypes and cityCode. It asks for a session but
 * sets NEED_ECODE to false. Each accessor checks InstrumentAPI.support for its own key on the
 * static $surgeonFlag. When the key is supported, the accessor returns or delegates through
 * surgeon$dispatch and skips the field.
 */
package com.taobao.movie.android.app.profile.biz.motp.request;

import com.alibaba.pictures.request.BaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.profile.model.YoukuAdMo;

import org.jetbrains.annotations.Nullable;

public final class YoukuAdRequest extends BaseRequest<YoukuAdMo> {
    private static transient ISurgeon $surgeonFlag;
    @Nullable
    private String advTypes;
    /**
     * Held as a String here, while VIPExchangeDetailRequest keeps its city code as a Long.
     */
    @Nullable
    private String cityCode;

    public YoukuAdRequest() {
        this.API_NAME = "mtop.film.MtopMemberAPI.getYoukuAdvertise";
        this.VERSION = "1.0";
        this.NEED_ECODE = false;
        this.NEED_SESSION = true;
    }

    /**
     * This getter takes key 3 and setAdvTypes key 4, while cityCode uses 1 and 2, so the keys do
     * not follow the order in which the methods are declared.
     */
    @Nullable
    public final String getAdvTypes() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (String) iSurgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.advTypes;
    }

    @Nullable
    public final String getCityCode() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (String) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.cityCode;
    }

    public final void setAdvTypes(@Nullable String advTypes) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, advTypes});
            return;
        }
        this.advTypes = advTypes;
    }

    public final void setCityCode(@Nullable String cityCode) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, cityCode});
            return;
        }
        this.cityCode = cityCode;
    }
}
