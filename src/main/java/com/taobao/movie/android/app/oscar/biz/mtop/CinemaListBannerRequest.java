/*
 * Describes the request that fetches the banner entries for the cinema list and returns them as a
 * list of BannerMo. The caller fills the three optional parameters (advertiseCode, city, showId)
 * through the setters before sending. toString renders those values, and preLoadCacheKey hashes
 * that string, so two requests with equal parameters get the same preload key. Each accessor first
 * checks the static ISurgeon hook; if InstrumentAPI.support accepts the method's index,
 * surgeon$dispatch supplies the result and the method's own body is skipped.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.pictures.dolores.preload.IPreloadRequest;
import com.alibaba.pictures.request.BaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.BannerMo;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.StringBuilderUtil2;

@StabilityInferred(parameters = 0)
public final class CinemaListBannerRequest extends BaseRequest<List<? extends BannerMo>> implements IPreloadRequest {
    public static final int $stable = 8;
    /**
     * Shared by all instances. Each method tests it under its own string index, so the indexes
     * must stay unique within this class.
     */
    private static transient ISurgeon $surgeonFlag;
    @Nullable
    private String advertiseCode;
    @Nullable
    private String city;
    @Nullable
    private String showId;

    /**
     * Fills the endpoint settings inherited from BaseRequest. Both flags are false, so the call
     * needs neither ecode nor session.
     */
    public CinemaListBannerRequest() {
        this.API_NAME = "mtop.film.MtopItemAdvertiseAPI.queryAdvertise";
        this.VERSION = "1.0";
        this.NEED_ECODE = false;
        this.NEED_SESSION = false;
    }

    @Nullable
    public final String getAdvertiseCode() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.advertiseCode;
    }

    @Nullable
    public final String getCity() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.city;
    }

    @Nullable
    public final String getShowId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.showId;
    }

    @Override
    @NotNull
    public String preLoadCacheKey() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (String) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        // The key is the endpoint name followed by the decimal hash of toString(). For example, a
        // hash of -42 gives the API name plus "-42". Changing any field therefore changes the key.
        return this.API_NAME + toString().hashCode();
    }

    /**
     * Dispatch indexes pair up per property, with an odd index for the getter and the next even
     * one for the setter: advertiseCode uses 1/2, city 3/4 and showId 5/6.
     */
    public final void setAdvertiseCode(@Nullable String advertiseCode) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, advertiseCode});
        } else {
            this.advertiseCode = advertiseCode;
        }
    }

    public final void setCity(@Nullable String city) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, city});
        } else {
            this.city = city;
        }
    }

    public final void setShowId(@Nullable String showId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, showId});
        } else {
            this.showId = showId;
        }
    }

    @Override
    @NotNull
    public String toString() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (String) surgeon.surgeon$dispatch("8", new Object[]{this});
        }
        // A null field prints as the text null. The field order here is part of the preload key,
        // so reordering it changes every key.
        return StringBuilderUtil2.createBuilder("CinemaListBannerRequest{advertiseCode=").append(this.advertiseCode).append("&city=").append(this.city).append("&showId=").append(this.showId).append("&API_NAME=").append(this.API_NAME).append("&VERSION=").append(this.VERSION).append("&NEED_ECODE=").append(this.NEED_ECODE).append("&NEED_SESSION=").append(this.NEED_SESSION).append('}').toString();
    }
}
