/*
 * Implements RegionExtService over RegionListInfo by forwarding each call to RegionBiz. Region
 * getters and setters go to its static methods, while checkRegion, hasUserRegion and queryRegions
 * go to a RegionListRequester held in a field. queryRegions chooses between the live and the
 * cached request and rejects a null listener first. Each method offers its call to the instrument
 * hook before doing anything else.
 */
package com.taobao.movie.android.common.Region;

import android.app.Activity;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.android.integration.oscar.uiInfo.RegionListInfo;
import com.taobao.movie.android.net.listener.MtopResultListener;

import java.lang.ref.WeakReference;

public class RegionExtServiceImpl
        extends RegionExtService<RegionListInfo> {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Must stay a RegionListRequester, because RegionBiz.queryRegions casts the instance to that
     * type to build results.
     */
    private RegionBiz regionBizService = new RegionListRequester();

    @Override
    public void add2RecentRegion(RegionMo region) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, region});
            return;
        }
        // Always adds to the user recent list (false), never the perform list, and sends no
        // broadcast.
        RegionBiz.saveRecentRegion(false, region);
    }

    @Override
    public void checkRegion(Activity activity, RegionExtService.ChangeRegionListener delegate) {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            $surgeonFlag.surgeon$dispatch("9", new Object[]{this, activity, delegate});
            return;
        }
        // Only a weak reference to the activity is passed on, so the region check does not keep
        // the activity alive.
        WeakReference<Activity> activityRef = new WeakReference<Activity>(activity);
        regionBizService.checkRegion(activityRef, delegate);
    }

    @Override
    public RegionMo getPerformRegion() {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            return (RegionMo) $surgeonFlag.surgeon$dispatch("6", new Object[]{this});
        }
        return RegionBiz.getPerformRegion();
    }

    @Override
    public RegionMo getUserRegion() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (RegionMo) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        return RegionBiz.getUserRegion();
    }

    @Override
    public boolean hasUserRegion() {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("4", new Object[]{this})).booleanValue();
        }
        return regionBizService.hasUserRegion();
    }

    @Override
    public void queryRegions(int type, boolean cached, long activityId, long itemId, boolean forceRefresh, MtopResultListener<RegionListInfo> requestListener) throws IllegalArgumentException {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this, Integer.valueOf(type), Boolean.valueOf(cached), Long.valueOf(activityId), Long.valueOf(itemId), Boolean.valueOf(forceRefresh), requestListener});
        } else if (requestListener == null) {
            // Thrown before any request is built; the message says the listener must not be empty.
            throw new IllegalArgumentException("listener不能为空");
        } else if (!cached) {
            // Live requests use ShawshankRequest type 1 and pass the ids and forceRefresh on; the
            // cached path uses type 2 and drops activityId, itemId and forceRefresh. Both paths
            // get their Shawshank from prepareShawshank(type).
            regionBizService.queryRegions(1, prepareShawshank(type), activityId, itemId, forceRefresh, requestListener);
        } else {
            regionBizService.queryRegionsCached(2, prepareShawshank(type), requestListener);
        }
    }

    @Override
    public void setPerfromRegion(RegionMo region) {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this, region});
            return;
        }
        RegionBiz.setPerformRegion(region);
    }

    @Override
    public void setTempRegion(RegionMo tempRegion) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this, tempRegion});
            return;
        }
        RegionBiz.setTempRegion(tempRegion);
    }

    @Override
    public void setUserRegion(RegionMo region) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, region});
            return;
        }
        RegionBiz.setUserRegion(region);
    }
}
