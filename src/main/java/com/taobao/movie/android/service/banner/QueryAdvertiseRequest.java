/*
 * Carries the parameters of the advertise query call, and supplies a preload cache key and a
 * request label for it. Each method first asks InstrumentAPI whether the hook in $surgeonFlag
 * covers its id ("1", "2" or "3"). If it does, the method returns the hook's result in place of
 * its own body.
 */
package com.taobao.movie.android.service.banner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.dolores.preload.IPreloadRequest;
import com.alibaba.pictures.request.BaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.uiInfo.QueryAdvertiseInfo;

public class QueryAdvertiseRequest extends BaseRequest<QueryAdvertiseInfo> implements IPreloadRequest {

    private transient static ISurgeon $surgeonFlag;
    /**
     * API name, version and the two flags are per-instance, non-final fields, so toString prints
     * them and they feed into the cache key.
     */
    public String API_NAME = "mtop.film.MtopAdvertiseAPI.queryAdvertise";
    public String VERSION = "5.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;
    //*****API格式******////
    public String tbOrderId;
    public String userId;
    public String showId;
    public String cinemaId;
    public String city;
    public String subChannel;
    public String advertiseCode;
    public int advertiseType;
    public String shareToken;

    @Override
    public
    @Nullable
    String preLoadCacheKey() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (String) $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
        }
        // The key is the API name followed by the decimal hash of toString, with a leading minus
        // sign when the hash is negative, so requests whose fields all print alike share a key.
        return API_NAME + toString().hashCode();
    }

    @NonNull public String markRequestLabel() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (String) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        return "standard";
    }

    public String toString() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (String) $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
        }
        // Every field is printed here, including platform and asac, which are not declared in this
        // class and so come from a supertype; a new field changes this string and therefore the
        // cache key.
        return "QueryAdvertiseRequest{" +
                "tbOrderId='" + tbOrderId + '\'' +
                ", userId='" + userId + '\'' +
                ", showId='" + showId + '\'' +
                ", cinemaId='" + cinemaId + '\'' +
                ", city='" + city + '\'' +
                ", subChannel='" + subChannel + '\'' +
                ", advertiseCode='" + advertiseCode + '\'' +
                ", advertiseType=" + advertiseType +
                ", shareToken='" + shareToken + '\'' +
                ", API_NAME='" + API_NAME + '\'' +
                ", VERSION='" + VERSION + '\'' +
                ", NEED_ECODE=" + NEED_ECODE +
                ", NEED_SESSION=" + NEED_SESSION +
                ", platform='" + platform + '\'' +
                ", asac='" + asac + '\'' +
                '}';
    }
}
