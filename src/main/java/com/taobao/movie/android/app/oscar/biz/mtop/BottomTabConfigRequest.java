/*
 * Fetches a BottomTabConfigVO with neither ecode nor session. The constructor assigns the
 * inherited name, version and flags, and cityCode is private, so callers can set and read it only
 * through the two accessors.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.uiInfo.BottomTabConfigVO;

import org.jetbrains.annotations.Nullable;

public final class BottomTabConfigRequest extends BaseRequest<BottomTabConfigVO> {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Holds null until setCityCode is called, and null stays a permitted value afterwards.
     */
    @Nullable
    private String cityCode;

    public BottomTabConfigRequest() {
        this.API_NAME = "mtop.film.mtopintegrationapi.bottomtabconfig";
        this.VERSION = "1.0";
        this.NEED_ECODE = false;
        this.NEED_SESSION = false;
    }

    @Nullable
    public final String getCityCode() {
        ISurgeon iSurgeon = $surgeonFlag;
        // Returns the result of slot "1" of $surgeonFlag when that slot is supported, and
        // otherwise the stored cityCode.
        return InstrumentAPI.support(iSurgeon, "1") ? (String) iSurgeon.surgeon$dispatch("1", new Object[]{this}): this.cityCode;
    }

    public final void setCityCode(@Nullable String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        // When slot "2" is supported, the dispatch receives this and the new value and the field
        // is not written here.
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, str});
        } else {
            this.cityCode = str;
        }
    }
}
