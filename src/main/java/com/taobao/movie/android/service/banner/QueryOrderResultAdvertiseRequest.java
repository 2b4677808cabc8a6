/*
 * Request for a list of BannerMo banners from the queryAdvertise4TradeSuccess API. It takes five
 * nullable strings: advertise code, cinema, city code, show and sqm. The constructor fixes the
 * inherited API name and version 1.0, and sets the ecode and session flags to false. Callers then
 * fill the fields through setters. Every getter and setter checks the surgeon flag with a key
 * unique to that method. When the key is supported, the work goes to surgeon$dispatch with this
 * and any new value; otherwise the field is touched directly.
 */
package com.taobao.movie.android.service.banner;

import com.alibaba.pictures.request.BaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.BannerMo;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class QueryOrderResultAdvertiseRequest extends BaseRequest<List<? extends BannerMo>> {
    /**
     * Kept in a local by each accessor before both the support check and the dispatch.
     */
    private static transient ISurgeon $surgeonFlag;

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
     * Nothing but inherited request settings is assigned, so all five fields stay null until their
     * setters run.
     */
    public QueryOrderResultAdvertiseRequest() {
        this.API_NAME = "mtop.film.MtopAdvertiseAPI.queryAdvertise4TradeSuccess";
        this.VERSION = "1.0";
        this.NEED_ECODE = false;
        this.NEED_SESSION = false;
    }

    /**
     * Keys run in read/write pairs: cityCode 1/2, cinemaId 3/4, advertiseCode 5/6, showId 7/8, sqm
     * 9/10. The key "10" is a two-character string like the others, not a number.
     */
    @Nullable
    public final String getAdvertiseCode() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "5") ? this.advertiseCode : (String) surgeon.surgeon$dispatch("5", new Object[]{this});
    }

    @Nullable
    public final String getCinemaId() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "3") ? this.cinemaId : (String) surgeon.surgeon$dispatch("3", new Object[]{this});
    }

    @Nullable
    public final String getCityCode() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "1") ? this.cityCode : (String) surgeon.surgeon$dispatch("1", new Object[]{this});
    }

    @Nullable
    public final String getShowId() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "7") ? this.showId : (String) surgeon.surgeon$dispatch("7", new Object[]{this});
    }

    /**
     * Returns the stored sqm, or null if setSqm was never called or was given null.
     */
    @Nullable
    public final String getSqm() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "9") ? this.sqm : (String) surgeon.surgeon$dispatch("9", new Object[]{this});
    }

    public final void setAdvertiseCode(@Nullable String advertiseCode) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "6")) {
            this.advertiseCode = advertiseCode;
        } else {
            surgeon.surgeon$dispatch("6", new Object[]{this, advertiseCode});
        }
    }

    public final void setCinemaId(@Nullable String cinemaId) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "4")) {
            this.cinemaId = cinemaId;
        } else {
            surgeon.surgeon$dispatch("4", new Object[]{this, cinemaId});
        }
    }

    public final void setCityCode(@Nullable String cityCode) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            this.cityCode = cityCode;
        } else {
            surgeon.surgeon$dispatch("2", new Object[]{this, cityCode});
        }
    }

    public final void setShowId(@Nullable String showId) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "8")) {
            this.showId = showId;
        } else {
            surgeon.surgeon$dispatch("8", new Object[]{this, showId});
        }
    }

    public final void setSqm(@Nullable String sqm) {
        ISurgeon surgeon = $surgeonFlag;
        // Unlike the other setters, this one checks the two-character key "10", and its getter
        // uses "9".
        if (!InstrumentAPI.support(surgeon, "10")) {
            this.sqm = sqm;
        } else {
            surgeon.surgeon$dispatch("10", new Object[]{this, sqm});
        }
    }
}
