/*
 * Loads the list of regions through a cached Shawshank request, turns the returned map of index
 * keys to region lists into a RegionListInfo, and starts the locate-and-prompt flow.
 * queryRegionsCached builds the request, and its listener forwards pre-execute, cache hits,
 * success and failure to the caller's MtopResultListener. Cache hits and successes both pass
 * through toRegionListInfo, which calls buildRegionListInfo and then adjusts the hot and recent
 * lists. buildRegionListInfo takes the "hot" entry out of the map it is given and hands every
 * remaining group to RegionCache.
 */
package com.taobao.movie.android.common.Region;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.android.integration.oscar.uiInfo.RegionListInfo;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.shawshank.Shawshank;
import com.taobao.movie.shawshank.ShawshankRequest;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.CacheProperty;
import unnamed.CollectionUtils6;
import unnamed.LocationSdk;
import com.taobao.movie.shawshank.ShawshankDefaultListener;
import unnamed.RegionCache;
import com.taobao.movie.shawshank.ShawshankResponse;

public class RegionListRequester extends RegionBiz<RegionListInfo> {
    private static transient ISurgeon $surgeonFlag;

    @Override // com.taobao.movie.android.common.Region.RegionBiz
    public void checkRegion(WeakReference<Activity> weakReference, RegionExtService.ChangeRegionListener changeRegionListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, weakReference, changeRegionListener});
        } else if (RegionBiz.cachedRegion != null && !"-1".equals(RegionBiz.cachedRegion.cityCode)) {
            LocationSdk.INSTANCE.getLocationClient().startLocationRegion(new LocateCallback(this, weakReference, changeRegionListener));
        }
    }

    @Override // com.taobao.movie.android.common.Region.RegionBiz
    public void queryRegionsCached(int i, Shawshank shawshank, MtopResultListener<RegionListInfo> mtopResultListener) throws IllegalArgumentException {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, new Integer(i), shawshank, mtopResultListener});
            return;
        }
        PerformRegionsRequest performRegionsRequest = new PerformRegionsRequest();
        ShawshankRequest shawshankRequest = new ShawshankRequest();
        // The caller's type value is passed through unchanged as the request type.
        shawshankRequest.setType(i);
        shawshankRequest.setRequest(performRegionsRequest);
        shawshankRequest.setClz(RegionsResponse.class);
        shawshankRequest.setAutoCancel(true);
        shawshankRequest.setListener(new ShawshankDefaultListener<RegionsResponse>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onFail(@NonNull ShawshankResponse<RegionsResponse> response) {
                ISurgeon iSurgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon2, "4")) {
                    iSurgeon2.surgeon$dispatch("4", new Object[]{this, response});
                    return;
                }
                // Failures reach the caller with the response's code, error code and message
                // unchanged.
                mtopResultListener.onFail(response.code, response.errorCode, response.errorMessage);
            }

            @Override
            public void hitCache(boolean z, @NonNull ShawshankResponse<RegionsResponse> response) {
                ISurgeon iSurgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon2, "2")) {
                    iSurgeon2.surgeon$dispatch("2", new Object[]{this, new Boolean(z), response});
                    return;
                }
                super.hitCache(z, response);
                // Cached data is converted and forwarded only when the flag is true; with false,
                // only the superclass handling runs.
                if (z) {
                    mtopResultListener.hitCache(z, RegionListRequester.this.toRegionListInfo(response.data.returnValue));
                }
            }

            @Override
            public void onPreExecute() {
                ISurgeon iSurgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon2, "1")) {
                    iSurgeon2.surgeon$dispatch("1", new Object[]{this});
                } else if (mtopResultListener != null) {
                    mtopResultListener.onPreExecute();
                }
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<RegionsResponse> response) {
                ISurgeon iSurgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon2, "3")) {
                    iSurgeon2.surgeon$dispatch("3", new Object[]{this, response});
                    return;
                }
                mtopResultListener.onSuccess(RegionListRequester.this.toRegionListInfo(response.data.returnValue));
            }
        });
        shawshankRequest.setShawshankCacheProperty(new CacheProperty(performRegionsRequest.API_NAME + performRegionsRequest.VERSION, Long.MAX_VALUE, true, true));
        shawshank.execute(shawshankRequest, true);
    }

    protected RegionListInfo toRegionListInfo(LinkedHashMap<String, ArrayList<RegionMo>> linkedHashMap) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (RegionListInfo) iSurgeon.surgeon$dispatch("2", new Object[]{this, linkedHashMap});
        }
        RegionListInfo buildRegionListInfo = buildRegionListInfo(-1, linkedHashMap);
        // A nationwide entry with code "000000" goes to the front of the hot list, but only when
        // CollectionUtils6 reports that list as not empty, so an absent hot section stays absent.
        if (!CollectionUtils6.isEmpty(buildRegionListInfo.hot)) {
            buildRegionListInfo.hot.add(0, new RegionMo("全国", "000000"));
        }
        // This overwrites the recent list that buildRegionListInfo filled with
        // getRecentRegions(false), replacing it with the result for true.
        buildRegionListInfo.recent = getRecentRegions(true);
        return buildRegionListInfo;
    }

    protected RegionListInfo buildRegionListInfo(long j, LinkedHashMap<String, ArrayList<RegionMo>> linkedHashMap) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (RegionListInfo) iSurgeon.surgeon$dispatch("1", new Object[]{this, new Long(j), linkedHashMap});
        }
        RegionListInfo regionListInfo = new RegionListInfo();
        regionListInfo.regions = new LinkedHashMap<>();
        regionListInfo.letterList = new ArrayList<>();
        regionListInfo.recent = getRecentRegions(false);
        // The hot list is read and then removed from the caller's map, which mutates that map;
        // removing it keeps "hot" out of the sorted keys and the letter list below.
        regionListInfo.hot = linkedHashMap.get("hot");
        linkedHashMap.remove("hot");
        // Keys are sorted in natural String order and inserted into a LinkedHashMap, so the
        // regions map and letterList share that order; keys "B", "A" become A then B in both.
        Object[] array = linkedHashMap.keySet().toArray();
        Arrays.sort(array);
        for (int i = 0; i < array.length; i++) {
            regionListInfo.regions.put(array[i].toString(), linkedHashMap.get(array[i]));
            regionListInfo.letterList.add(array[i].toString());
        }
        // Each sorted group is handed to RegionCache.loadRegions, so the cache sees every region
        // in the response except the hot list.
        for (String str : regionListInfo.regions.keySet()) {
            List<RegionMo> list = regionListInfo.regions.get(str);
            RegionCache.getInstance().loadRegions(list);
        }
        return regionListInfo;
    }
}
