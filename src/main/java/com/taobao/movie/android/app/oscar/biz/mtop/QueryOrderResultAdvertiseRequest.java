/*
 * Describes the advertise query sent after a trade succeeds, whose result is typed as a list of
 * BannerMo. The constructor sets the inherited API name, version and flags. The five string
 * parameters have plain getters and setters, and each accessor first checks its own dispatch id on
 * $surgeonFlag. The ids pair up per field as getter and setter: cityCode 1 and 2, cinemaId 3 and
 * 4, advertiseCode 5 and 6, showId 7 and 8, and sqm 9 and 10.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.BannerMo;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class QueryOrderResultAdvertiseRequest extends BaseRequest<List<? extends BannerMo>> {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Every parameter is nullable and stays null until its setter is called.
     */
    @Nullable
    private String advertiseCode;
    @Nullable
    private String cinemaId;
    @Nullable
    private String cityCode;
    @Nullable
    private String showId;
    @Nullable
    private String sqm;

    /**
     * The values assigned here are inherited BaseRequest fields, not fields of this class; this
     * request sets both NEED_ECODE and NEED_SESSION to false.
     */
    public QueryOrderResultAdvertiseRequest() {
        this.API_NAME = "mtop.film.MtopAdvertiseAPI.queryAdvertise4TradeSuccess";
        this.VERSION = "1.0";
        this.NEED_ECODE = false;
        this.NEED_SESSION = false;
    }

    /**
     * The getter only returns the stored value; dispatch id "5" is shared with nothing else in
     * this class.
     */
    @Nullable
    public final String getAdvertiseCode() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.advertiseCode;
    }

    @Nullable
    public final String getCinemaId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.cinemaId;
    }

    @Nullable
    public final String getCityCode() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.cityCode;
    }

    @Nullable
    public final String getShowId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (String) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return this.showId;
    }

    @Nullable
    public final String getSqm() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (String) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        return this.sqm;
    }

    /**
     * Like every setter here, it stores the value as given, null included, with no checks or
     * trimming.
     */
    public final void setAdvertiseCode(@Nullable String advertiseCode) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, advertiseCode});
            return;
        }
        this.advertiseCode = advertiseCode;
    }

    public final void setCinemaId(@Nullable String cinemaId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, cinemaId});
            return;
        }
        this.cinemaId = cinemaId;
    }

    public final void setCityCode(@Nullable String cityCode) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, cityCode});
            return;
        }
        this.cityCode = cityCode;
    }

    public final void setShowId(@Nullable String showId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, showId});
            return;
        }
        this.showId = showId;
    }

    public final void setSqm(@Nullable String sqm) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, sqm});
            return;
        }
        this.sqm = sqm;
    }
}
