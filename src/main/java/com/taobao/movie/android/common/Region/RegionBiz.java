/*
 * Keeps three regions as static state: the user region, the perform region and the located region,
 * each backed by MovieCacheSet string entries. It also issues the hot-and-all region list request.
 * The user and located getters fall back to a placeholder with empty name and code "-1", which
 * hasUserRegion treats as no region. The user and perform setters update the in-memory field, push
 * the region to its recent list, write the cache, notify RegionInfoProxy and send a local
 * broadcast; the temp setter notifies the same way but stores nothing. Each method with a body
 * first offers its call to the instrument hook and returns if the hook takes it.
 */
package com.taobao.movie.android.common.Region;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.net.mtop.utils.ExpiredTime;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.Shawshank;
import com.taobao.movie.shawshank.ShawshankRequest;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CacheProperty;
import unnamed.JsonUtils2;
import unnamed.LoggingShawshankListener;
import unnamed.PrivacyPrefs;
import unnamed.RegionInfoProxy;
import com.taobao.movie.shawshank.ShawshankResponse;
import unnamed.StringUtils3;

/**
 * Keeps the user, located and perform regions in memory and in the cache set,
 * and queries the region list.
 */
public abstract class RegionBiz<T> {
    /**
     * Instrument hook; when InstrumentAPI.support reports a method's index as handled, that method
     * passes its arguments here and skips its own body.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Holds the user region.
     */
    protected static RegionMo cachedRegion;
    /**
     * In-memory perform region, filled lazily from the cache by getPerformRegion; it stays null
     * while no perform region is stored.
     */
    protected static RegionMo performRegion;
    protected static boolean regionLoaded;

    /**
     * Moves the region to the front of the recent list, keeping at most three entries.
     */
    static void saveRecentRegion(boolean isPerform, RegionMo region) {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{Boolean.valueOf(isPerform), region});
            return;
        }
        // The list is parsed from the cache on every call, so the edits below only persist once
        // written back at the end.
        List<RegionMo> recentRegions = getRecentRegions(isPerform);
        Iterator<RegionMo> it = recentRegions.iterator();
        while (it.hasNext()) {
            RegionMo next = it.next();
            // Entries match by cityCode alone, so an older entry with the same code but another
            // name is replaced. Breaking right after the removal stops the iterator from running
            // on after the list has changed.
            if (TextUtils.equals(next.cityCode, region.cityCode)) {
                recentRegions.remove(next);
                break;
            }
        }
        recentRegions.add(0, region);
        // Example: stored [A, B, C] plus new region D gives [D, A, B, C], then the tail C is
        // dropped to leave [D, A, B].
        while (recentRegions.size() > 3) {
            recentRegions.remove(recentRegions.size() - 1);
        }
        // The write-back has its own hook index 9. Otherwise the list is stored as JSON under a
        // key meant to match the one getRecentRegions reads: "recent_regions" followed by 1 for
        // perform or 0 for user regions.
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            $surgeonFlag.surgeon$dispatch("9", new Object[]{Boolean.valueOf(isPerform), recentRegions});
        } else {
            MovieCacheSet.getDefault().putString(StringUtils3.appendInt("recent_regions", isPerform ? 1 : 0), JsonUtils2.toJsonStringSafe(recentRegions));
        }
    }

    /**
     * Reads the cache on every call and keeps no in-memory copy. If either the name or the code is
     * empty, it returns a new placeholder with empty name and code "-1". The inner block takes the
     * same class monitor the synchronized static method already holds, so it adds no further
     * locking.
     */
    public static synchronized RegionMo getLocatedRegion() {
        RegionMo regionMo;
        synchronized (RegionBiz.class) {
            if (InstrumentAPI.support($surgeonFlag, "6")) {
                regionMo = (RegionMo) $surgeonFlag.surgeon$dispatch("6", new Object[0]);
            } else {
                MovieCacheSet movieCacheSet = MovieCacheSet.getDefault();
                String name = movieCacheSet.getString("located_region_name");
                String code = movieCacheSet.getString("located_region_code");
                if (TextUtils.isEmpty(code) || TextUtils.isEmpty(name)) {
                    regionMo = new RegionMo("", "-1");
                } else {
                    regionMo = new RegionMo(name, code);
                }
            }
        }
        return regionMo;
    }

    /**
     * Unlike the user and located getters, this returns null when no perform region is stored, so
     * callers must handle null. While the field is null, each call goes back to the cache.
     */
    public static synchronized RegionMo getPerformRegion() {
        RegionMo regionMo;
        synchronized (RegionBiz.class) {
            if (InstrumentAPI.support($surgeonFlag, "11")) {
                regionMo = (RegionMo) $surgeonFlag.surgeon$dispatch("11", new Object[0]);
            } else if (performRegion != null) {
                regionMo = performRegion;
            } else {
                MovieCacheSet movieCacheSet = MovieCacheSet.getDefault();
                String name = movieCacheSet.getString("user_perform_region_name");
                String code = movieCacheSet.getString("user_perform_region_code");
                if (TextUtils.isEmpty(code) || TextUtils.isEmpty(name)) {
                    performRegion = null;
                } else {
                    performRegion = new RegionMo(name, code);
                }
                regionMo = performRegion;
            }
        }
        return regionMo;
    }

    /**
     * Returns a new empty ArrayList when nothing is stored; otherwise it returns the list fastjson
     * parses from the stored JSON. Index 0 is the region saved most recently, since
     * saveRecentRegion inserts at the front.
     */
    public static List<RegionMo> getRecentRegions(boolean isPerform) {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            return (List) $surgeonFlag.surgeon$dispatch("8", new Object[]{Boolean.valueOf(isPerform)});
        }
        ArrayList arrayList = new ArrayList();
        String json = MovieCacheSet.getDefault().getString("recent_regions" + (isPerform ? 1 : 0));
        if (TextUtils.isEmpty(json)) {
            return arrayList;
        }
        return JSON.parseArray(json, RegionMo.class);
    }

    /**
     * Loads from the cache only while cachedRegion is null; after that the same object is returned
     * every time, and setUserRegion and setTempRegion change it in place. A missing name or code
     * stores the "-1" placeholder in the field, so the cache is not read again afterwards.
     */
    public static synchronized RegionMo getUserRegion() {
        RegionMo regionMo;
        synchronized (RegionBiz.class) {
            if (InstrumentAPI.support($surgeonFlag, "2")) {
                regionMo = (RegionMo) $surgeonFlag.surgeon$dispatch("2", new Object[0]);
            } else {
                if (cachedRegion != null) {
                    regionMo = cachedRegion;
                } else {
                    MovieCacheSet movieCacheSet = MovieCacheSet.getDefault();
                    String name = movieCacheSet.getString("user_region_name");
                    String code = movieCacheSet.getString("user_region_code");
                    if (TextUtils.isEmpty(code) || TextUtils.isEmpty(name)) {
                        cachedRegion = new RegionMo("", "-1");
                    } else {
                        cachedRegion = new RegionMo(name, code);
                    }
                    regionMo = cachedRegion;
                }
            }
        }
        return regionMo;
    }

    /**
     * True only when cachedRegion is set, has a non-empty code and name, and both equal the new
     * region's. The placeholder has an empty name, so any new region replaces it. The field is
     * read directly without loading from the cache, so a region is always treated as new before
     * getUserRegion has run.
     */
    private static boolean isSameRegion(@NonNull RegionMo newRegion) {
        if (InstrumentAPI.support($surgeonFlag, "15")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("15", new Object[]{newRegion})).booleanValue();
        }
        return cachedRegion != null && !TextUtils.isEmpty(cachedRegion.cityCode) && !TextUtils.isEmpty(cachedRegion.regionName) && cachedRegion.cityCode.equals(newRegion.cityCode) && cachedRegion.regionName.equals(newRegion.regionName);
    }

    /**
     * Changes the caller's object by replacing an empty cityCode with "-1" before storing it. No
     * field is updated and no listener is notified; getLocatedRegion reads the values back from
     * the cache.
     */
    public static synchronized void setLocatedRegion(RegionMo region) {
        synchronized (RegionBiz.class) {
            if (InstrumentAPI.support($surgeonFlag, "5")) {
                $surgeonFlag.surgeon$dispatch("5", new Object[]{region});
            } else {
                MovieCacheSet movieCacheSet = MovieCacheSet.getDefault();
                if (TextUtils.isEmpty(region.cityCode)) {
                    region.cityCode = "-1";
                }
                movieCacheSet.putString("located_region_name", region.regionName);
                movieCacheSet.putString("located_region_code", region.cityCode);
            }
        }
    }

    public static synchronized void setPerformRegion(RegionMo region) {
        synchronized (RegionBiz.class) {
            if (InstrumentAPI.support($surgeonFlag, "12")) {
                $surgeonFlag.surgeon$dispatch("12", new Object[]{region});
            } else if (performRegion == null || TextUtils.isEmpty(performRegion.cityCode) || !TextUtils.equals(performRegion.cityCode, region.cityCode)) {
                if (performRegion == null) {
                    // The held object is created once and then updated field by field, so objects
                    // returned earlier by getPerformRegion see the new values.
                    performRegion = new RegionMo(region.regionName, region.cityCode);
                }
                performRegion.cityCode = region.cityCode;
                performRegion.regionName = region.regionName;
                // The caller's object, not the held copy, is what goes into the perform recent
                // list.
                saveRecentRegion(true, region);
                MovieCacheSet movieCacheSet = MovieCacheSet.getDefault();
                movieCacheSet.putString("user_perform_region_name", performRegion.regionName);
                movieCacheSet.putString("user_perform_region_code", performRegion.cityCode);
                // The proxy is told about the user region, not the new perform region;
                // getUserRegion may load that region from the cache at this point.
                RegionInfoProxy.INSTANCE.onRegionChange(new com.alibaba.pictures.cornerstone.common.RegionMo(getUserRegion().regionName, getUserRegion().cityCode));
                // Uses ACTION_PERFORM_CITY_CHANGED, which is separate from the ACTION_CITY_CHANGED
                // sent for user and temp region changes.
                LocalBroadcastManager.getInstance(MovieAppInfo.getInstance().getApplication()).sendBroadcast(new Intent("ACTION_PERFORM_CITY_CHANGED"));
            }
        }
    }

    /**
     * Changes the in-memory user region and notifies listeners like setUserRegion, but skips both
     * the cache and the recent list, so the stored user region stays as it was.
     */
    public static synchronized void setTempRegion(RegionMo tempRegion) {
        synchronized (RegionBiz.class) {
            if (InstrumentAPI.support($surgeonFlag, "10")) {
                $surgeonFlag.surgeon$dispatch("10", new Object[]{tempRegion});
            } else if (!isSameRegion(tempRegion)) {
                if (cachedRegion == null) {
                    cachedRegion = new RegionMo(tempRegion.regionName, tempRegion.cityCode);
                }
                cachedRegion.cityCode = tempRegion.cityCode;
                cachedRegion.regionName = tempRegion.regionName;
                RegionInfoProxy.INSTANCE.onRegionChange(new com.alibaba.pictures.cornerstone.common.RegionMo(cachedRegion.regionName, cachedRegion.cityCode));
                LocalBroadcastManager.getInstance(MovieAppInfo.getInstance().getApplication()).sendBroadcast(new Intent("ACTION_CITY_CHANGED"));
            }
        }
    }

    public static synchronized void setUserRegion(RegionMo newRegion) {
        synchronized (RegionBiz.class) {
            if (InstrumentAPI.support($surgeonFlag, "4")) {
                $surgeonFlag.surgeon$dispatch("4", new Object[]{newRegion});
            } else if (isSameRegion(newRegion)) {
            } else {
                // The held object is updated in place rather than replaced, so any object
                // getUserRegion returned earlier reflects the change. A matching region from
                // isSameRegion falls into the empty branch above, with no writes and no broadcast.
                if (cachedRegion == null) {
                    cachedRegion = new RegionMo(newRegion.regionName, newRegion.cityCode);
                }
                cachedRegion.cityCode = newRegion.cityCode;
                cachedRegion.regionName = newRegion.regionName;
                // Stores cachedRegion itself at the front of the user recent list (false selects
                // the user list).
                saveRecentRegion(false, cachedRegion);
                MovieCacheSet movieCacheSet = MovieCacheSet.getDefault();
                movieCacheSet.putString("user_region_name", cachedRegion.regionName);
                movieCacheSet.putString("user_region_code", cachedRegion.cityCode);
                // The code is also written to PrivacyPrefs under the same key name as in the
                // cache.
                PrivacyPrefs.getInstance().putString("user_region_code", cachedRegion.cityCode);
                // Listeners are told only after the writes, so one that calls getUserRegion sees
                // the new region.
                RegionInfoProxy.INSTANCE.onRegionChange(new com.alibaba.pictures.cornerstone.common.RegionMo(cachedRegion.regionName, cachedRegion.cityCode));
                LocalBroadcastManager.getInstance(MovieAppInfo.getInstance().getApplication()).sendBroadcast(new Intent("ACTION_CITY_CHANGED"));
            }
        }
    }

    public synchronized boolean hasUserRegion() {
        boolean result;
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            result = ((Boolean) $surgeonFlag.surgeon$dispatch("3", new Object[]{this})).booleanValue();
        } else {
            // Compares only against the exact string "-1", so any other code, including a null one
            // set through setUserRegion, counts as having a region.
            result = !"-1".equals(getUserRegion().cityCode);
        }
        return result;
    }

    /**
     * The activity arrives wrapped in a WeakReference, which RegionExtServiceImpl builds before
     * calling.
     */
    public abstract void checkRegion(WeakReference<Activity> activityRef, RegionExtService.ChangeRegionListener delegate);

    /**
     * RegionExtServiceImpl calls this with request type 2 for the cached path.
     */
    public abstract void queryRegionsCached(int type, Shawshank shawshank, MtopResultListener<T> mtopResultListener) throws IllegalArgumentException;

    /**
     * Builds a RegionsRequest, sends it asynchronously through the given Shawshank, and hands each
     * result to the callback after mapping it with buildRegionListInfo. activityId is copied only
     * when positive, otherwise the request keeps 0; itemId is copied as given.
     */
    public void queryRegions(int requestId, Shawshank shawshank, long activityId, long itemId, boolean forceRefresh, final MtopResultListener<T> callback) throws IllegalArgumentException {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(requestId), shawshank, Long.valueOf(activityId), Long.valueOf(itemId), Boolean.valueOf(forceRefresh), callback});
            return;
        }
        RegionsRequest request = new RegionsRequest();
        if (activityId > 0) {
            request.activityid = activityId;
        }
        request.itemid = itemId;
        ShawshankRequest shawshankRequest = new ShawshankRequest<>();
        shawshankRequest.setType(requestId);
        shawshankRequest.setRequest(request);
        shawshankRequest.setClz(RegionsResponse.class);
        shawshankRequest.setAutoCancel(true);
        // Mapping results casts this object to RegionListRequester, so queryRegions requires the
        // instance to be of that type.
        shawshankRequest.setListener(new LoggingShawshankListener<RegionsResponse>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPreExecute() {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                } else if (callback != null) {
                    callback.onPreExecute();
                }
            }

            @Override
            public void hitCache(boolean isStale, @NonNull ShawshankResponse<RegionsResponse> response) {
                if (InstrumentAPI.support($surgeonFlag, "2")) {
                    $surgeonFlag.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(isStale), response});
                    return;
                }
                super.hitCache(isStale, response);
                // Only stale cache hits are forwarded here; a fresh hit is not passed to the
                // callback from this method.
                if (isStale) {
                    callback.hitCache(isStale, (T) ((RegionListRequester) RegionBiz.this).buildRegionListInfo(activityId, response.data.returnValue));
                }
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<RegionsResponse> response) {
                if (InstrumentAPI.support($surgeonFlag, "3")) {
                    $surgeonFlag.surgeon$dispatch("3", new Object[]{this, response});
                } else {
                    callback.onSuccess((T) ((RegionListRequester) RegionBiz.this).buildRegionListInfo(activityId, response.data.returnValue));
                }
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<RegionsResponse> response) {
                if (InstrumentAPI.support($surgeonFlag, "4")) {
                    $surgeonFlag.surgeon$dispatch("4", new Object[]{this, response});
                } else {
                    // Passes the response's code, errorCode and errorMessage through unchanged.
                    callback.onFail(response.code, response.errorCode, response.errorMessage);
                }
            }
        });
        // The cache key joins the API name, version, activity id and item id; for example,
        // activityid 0 and itemid 42 give "mtop.film.MtopRegionAPI.getHotAndAllRegion5.0042".
        // Entries expire after 24 hours.
        shawshankRequest.setShawshankCacheProperty(new CacheProperty(request.API_NAME + request.VERSION + request.activityid + request.itemid, ExpiredTime.EXPIRED_TIME_24_HOURS, true, true));
        shawshank.asyncRequest(shawshankRequest, true);
    }
}
