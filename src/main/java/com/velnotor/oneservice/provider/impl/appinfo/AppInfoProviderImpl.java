/*
 * Answers AppInfoProvider queries for a city id, a TTID and two channel strings. The city comes
 * from a RegionExtServiceImpl held by each instance, and the TTID comes from MovieAppInfo's cache
 * key. The two channel getters return fixed literals. Each getter first offers its call to
 * $surgeonFlag under its own key and returns the dispatched value when that key is supported.
 */
package com.velnotor.oneservice.provider.impl.appinfo;

import androidx.annotation.Keep;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.oneservice.appinfo.AppInfoProvider;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.appinfo.MovieAppInfo;

/**
 * MovieAppInfo Api Provider
 *
 */
@Keep
public class AppInfoProviderImpl implements AppInfoProvider {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Created once per provider and reused by every getCityId call.
     */
    private final RegionExtServiceImpl regionExtService = new RegionExtServiceImpl();

    /**
     * Get City id
     *
     * @return city id.
     */
    @Override
    public String getCityId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        // Returns the cityCode of whatever region getUserRegion reports, with no fallback applied
        // here.
        return regionExtService.getUserRegion().cityCode;
    }

    /**
     * Get TTID
     *
     * @return ttid.
     */
    @Override
    public String getTTID() {
        ISurgeon surgeon = $surgeonFlag;
        // Keys are distinct within the class but not in declaration order: getTTID uses "1" while
        // getCityId, declared first, uses "3".
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return MovieAppInfo.getInstance().getCacheKey();
    }

    /**
     * Get combo channel id.
     *
     * @return combo channel id
     */
    @Override
    public String getComboChannel() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // Fixed value; only the dispatch path above can return anything else.
        return "101";
    }

    /**
     * Get DM Channel.
     *
     * @return DM channel
     */
    @Override
    public String getDMChannel() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (String) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return "damai@tppnew_app";
    }
}
