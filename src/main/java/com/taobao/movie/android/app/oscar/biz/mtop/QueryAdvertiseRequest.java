/*
 * Request to version 5.0 of the queryAdvertise API, typed to return QueryAdvertiseInfo, that can
 * also serve as a preload request. Its preload cache key is the API name followed by the hash of
 * toString, which lists every request field. Two requests with equal field values therefore share
 * a key. Each overridden method can be routed to the $surgeonFlag handler by its string key
 * instead of running its own body.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.dolores.preload.IPreloadRequest;
import com.alibaba.pictures.request.BaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.uiInfo.QueryAdvertiseInfo;

public class QueryAdvertiseRequest extends BaseRequest<QueryAdvertiseInfo> implements IPreloadRequest {
    private static transient ISurgeon $surgeonFlag;

    /**
     * These public fields have the same names as fields in BaseRequest, and code that reads them
     * through this class gets these values.
     */
    public String API_NAME = "mtop.film.MtopAdvertiseAPI.queryAdvertise";
    public String VERSION = "5.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;

    public String tbOrderId;
    public String userId;
    public String showId; //可能为空
    public String cinemaId; //可能为空
    public String city;
    public String subChannel; //广告子渠道，区分广告位
    public String advertiseCode;  //曝光位code
    public int advertiseType; //曝光类型
    public String shareToken;

    @Override
    @Nullable
    public String preLoadCacheKey() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // Example: if toString hashes to 12345, the key is
        // mtop.film.MtopAdvertiseAPI.queryAdvertise12345. A negative hash adds a minus sign before
        // the digits, and changing any field printed by toString changes the key.
        return API_NAME + toString().hashCode();
    }

    @NonNull
    @Override
    public String markRequestLabel() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // Every request of this class gets the same fixed label.
        return "standard";
    }

    @Override
    public String toString() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        // Null fields print as null, and platform and asac come from the base request. Keep this
        // field list matched to the request's fields, because the preload cache key is built from
        // a hash of this text.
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
