/*
 * Request for the million-celebrations data, typed to return MillionCelebrationsVO. The
 * constructor fixes the API name, version and flags, and an optional city code is held alongside
 * through a routed getter and setter.
 */
package com.taobao.movie.android.app.presenter.community.millioncelebrations;

import com.alibaba.pictures.request.BaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.Nullable;

public final class MillionCelebrationsRequest extends BaseRequest<MillionCelebrationsVO> {

    private static transient ISurgeon $surgeonFlag;

    @Nullable
    private String cityCode;

    /**
     * Unlike LeaveAiyiRequest, this turns NEED_ECODE off while still requiring a session.
     */
    public MillionCelebrationsRequest() {
        API_NAME = "mtop.film.MtopYilianAPI.receiveQueryLetter";
        VERSION = "1.0";
        NEED_ECODE = false;
        NEED_SESSION = true;
    }

    /**
     * Keys "1" and "2" belong to this class's own $surgeonFlag. When a key is not routed, the
     * getter simply returns whatever setCityCode stored, which is null by default.
     */
    @Nullable
    public final String getCityCode() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1")
                ? (String) surgeon.surgeon$dispatch("1", new Object[]{this})
                : cityCode;
    }

    public final void setCityCode(@Nullable String cityCode) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, cityCode});
        } else {
            this.cityCode = cityCode;
        }
    }

}
