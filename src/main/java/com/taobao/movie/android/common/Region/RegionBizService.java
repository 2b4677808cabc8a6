/*
 * Holds the app's region state in static fields backed by MovieCacheSet strings: the user's city,
 * a separate perform city, the located city, and a recent list for each of the first two. Getters
 * return the static copy when set and otherwise rebuild it from a stored name and code pair, with
 * code "-1" and an empty name as the no-region placeholder for user and located regions. The user
 * and perform setters edit the cached object in place, record it as recent, persist it, tell
 * RegionInfoProxy and then send a local broadcast, so receivers read the new state. Subclasses
 * supply listener registration and region requests, while requestRegionsForItem groups its results
 * through RegionBizServiceImpl. Most methods first ask InstrumentAPI whether the surgeon hook
 * supports their key and, if so, hand the whole call over and skip their own body.
 */
package com.taobao.movie.android.common.Region;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.pictures.cornerstone.proxy.RegionInfoProxy;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.net.mtop.utils.ExpiredTime;
import com.taobao.movie.android.utils.FastJsonTools;
import com.taobao.movie.android.utils.LaunchCacheSet;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.Shawshank;
import com.taobao.movie.shawshank.ShawshankCacheProperty;
import com.taobao.movie.shawshank.ShawshankDefaultListener;
import com.taobao.movie.shawshank.ShawshankRequest;
import com.taobao.movie.shawshank.ShawshankResponse;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.StringUtils3;

public abstract class RegionBizService<T> {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Lazily filled by getUserRegion and then edited in place by setUserRegion and switchCity, so
     * a RegionMo returned earlier changes along with it.
     */
    protected static RegionMo userRegion;
    protected static boolean regionLoaded;
    /**
     * Stays null while no perform city is stored, unlike userRegion, which always gets at least
     * the placeholder.
     */
    protected static RegionMo performRegion;

    /**
     * Not synchronized itself; the shown callers hold the class lock. regionMo is dereferenced for
     * each stored entry, so a null argument fails on any non-empty list.
     */
    static void saveRecentRegion(boolean perform, RegionMo regionMo) {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{new Boolean(perform), regionMo});
            return;
        }
        List<RegionMo> recentRegions = getRecentRegions(perform);
        // Removing the first entry with the same city code moves a repeated city to the front
        // instead of storing it twice; the loop breaks right after removing, so the iterator is
        // never advanced after the change.
        Iterator<RegionMo> it = recentRegions.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            RegionMo next = it.next();
            if (TextUtils.equals(next.cityCode, regionMo.cityCode)) {
                recentRegions.remove(next);
                break;
            }
        }
        // With stored [A, B, C], saving B gives [B, A, C]; saving a new D gives [D, A, B, C],
        // which the trim below cuts to [D, A, B].
        recentRegions.add(0, regionMo);
        // keep at most three recent regions
        while (recentRegions.size() > 3) {
            recentRegions.remove(recentRegions.size() - 1);
        }
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            $surgeonFlag.surgeon$dispatch("9", new Object[]{new Boolean(perform), recentRegions});
        } else {
            // getRecentRegions reads "recent_regions" followed by 1 for perform cities or 0 for
            // user cities; this key uses the same prefix and flag.
            String key = StringUtils3.appendInt("recent_regions", perform ? 1 : 0);
            MovieCacheSet.getInstance().putString(key, FastJsonTools.toJsonSafe(recentRegions));
        }
    }

    /**
     * Rereads storage on every call instead of caching; if either stored value is empty it builds
     * a fresh placeholder, so without the hook it does not return null.
     */
    public static synchronized RegionMo getLocatedRegion() {
        synchronized (RegionBizService.class) {
            if (InstrumentAPI.support($surgeonFlag, "6")) {
                return (RegionMo) $surgeonFlag.surgeon$dispatch("6", new Object[0]);
            }
            MovieCacheSet cacheSet = MovieCacheSet.getInstance();
            String name = cacheSet.getString("located_region_name");
            String code = cacheSet.getString("located_region_code");
            RegionMo located;
            if (TextUtils.isEmpty(code) || TextUtils.isEmpty(name)) {
                located = new RegionMo("", "-1");
            } else {
                located = new RegionMo(name, code);
            }
            return located;
        }
    }

    /**
     * When neither the field nor storage has a perform city this returns null, so callers must
     * handle null, and the storage lookup repeats on every call until a city is stored.
     */
    public static synchronized RegionMo getPerformRegion() {
        synchronized (RegionBizService.class) {
            if (InstrumentAPI.support($surgeonFlag, "11")) {
                return (RegionMo) $surgeonFlag.surgeon$dispatch("11", new Object[0]);
            }
            if (performRegion != null) {
                return performRegion;
            }
            MovieCacheSet cacheSet = MovieCacheSet.getInstance();
            String name = cacheSet.getString("user_perform_region_name");
            String code = cacheSet.getString("user_perform_region_code");
            if (TextUtils.isEmpty(code) || TextUtils.isEmpty(name)) {
                performRegion = null;
            } else {
                performRegion = new RegionMo(name, code);
            }
            return performRegion;
        }
    }

    /**
     * Each call returns a new list parsed from storage, or a new empty one; saveRecentRegion edits
     * it and writes it back.
     */
    public static List<RegionMo> getRecentRegions(boolean perform) {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            return (List) $surgeonFlag.surgeon$dispatch("8", new Object[]{new Boolean(perform)});
        }
        ArrayList arrayList = new ArrayList();
        String json = MovieCacheSet.getInstance().getString("recent_regions" + (perform ? 1 : 0));
        return !TextUtils.isEmpty(json) ? JSON.parseArray(json, RegionMo.class) : arrayList;
    }

    /** The city the user is in now, as chosen or located: the user region. */
    public static RegionMo getCurrentRegion() {
        return getUserRegion();
    }

    /**
     * The placeholder is kept in userRegion, so later calls skip storage and hasUserRegion reports
     * false until a real city is set.
     */
    public static synchronized RegionMo getUserRegion() {
        synchronized (RegionBizService.class) {
            if (InstrumentAPI.support($surgeonFlag, "2")) {
                return (RegionMo) $surgeonFlag.surgeon$dispatch("2", new Object[0]);
            }
            if (userRegion != null) {
                return userRegion;
            }
            MovieCacheSet cacheSet = MovieCacheSet.getInstance();
            String name = cacheSet.getString("user_region_name");
            String code = cacheSet.getString("user_region_code");
            if (TextUtils.isEmpty(code) || TextUtils.isEmpty(name)) {
                userRegion = new RegionMo("", "-1");
            } else {
                userRegion = new RegionMo(name, code);
            }
            return userRegion;
        }
    }

    /**
     * Reads the field rather than getUserRegion, so before the first load it returns false and the
     * caller stores the region; the empty-named placeholder never matches. Code and name must both
     * match.
     */
    private static boolean isSameAsUserRegion(@NonNull RegionMo regionMo) {
        if (InstrumentAPI.support($surgeonFlag, "15")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("15", new Object[]{regionMo})).booleanValue();
        }
        RegionMo current = userRegion;
        return current != null && !TextUtils.isEmpty(current.cityCode) && !TextUtils.isEmpty(userRegion.regionName) && userRegion.cityCode.equals(regionMo.cityCode) && userRegion.regionName.equals(regionMo.regionName);
    }

    public static synchronized void setLocatedRegion(RegionMo regionMo) {
        synchronized (RegionBizService.class) {
            if (InstrumentAPI.support($surgeonFlag, "5")) {
                $surgeonFlag.surgeon$dispatch("5", new Object[]{regionMo});
                return;
            }
            MovieCacheSet cacheSet = MovieCacheSet.getInstance();
            // The caller's own object is changed so an empty code becomes "-1", the marker
            // getLocatedRegion treats as no region.
            if (TextUtils.isEmpty(regionMo.cityCode)) {
                regionMo.cityCode = "-1";
            }
            cacheSet.putString("located_region_name", regionMo.regionName);
            cacheSet.putString("located_region_code", regionMo.cityCode);
        }
    }

    public static synchronized void setPerformRegion(RegionMo regionMo) {
        synchronized (RegionBizService.class) {
            if (InstrumentAPI.support($surgeonFlag, "12")) {
                $surgeonFlag.surgeon$dispatch("12", new Object[]{regionMo});
                return;
            }
            RegionMo current = performRegion;
            // Only city codes are compared, so renaming the current perform city is ignored; if
            // the field has not been loaded yet, the call always proceeds.
            if (current != null && !TextUtils.isEmpty(current.cityCode) && TextUtils.equals(performRegion.cityCode, regionMo.cityCode)) {
                return;
            }
            // Copying fields into one shared instance lets references earlier returned by
            // getPerformRegion see the new city.
            if (performRegion == null) {
                performRegion = new RegionMo(regionMo.regionName, regionMo.cityCode);
            }
            RegionMo updated = performRegion;
            updated.cityCode = regionMo.cityCode;
            updated.regionName = regionMo.regionName;
            saveRecentRegion(true, regionMo);
            MovieCacheSet cacheSet = MovieCacheSet.getInstance();
            cacheSet.putString("user_perform_region_name", performRegion.regionName);
            cacheSet.putString("user_perform_region_code", performRegion.cityCode);
            RegionInfoProxy regionInfoProxy = RegionInfoProxy.INSTANCE;
            // RegionInfoProxy is given the user region, loaded through getUserRegion if needed,
            // rather than the perform region just stored.
            RegionMo changed = getUserRegion();
            regionInfoProxy.onRegionChange(new com.alibaba.pictures.cornerstone.common.RegionMo(changed.regionName, changed.cityCode));
            // Sent last, after memory and storage hold the new city, so receivers can read it
            // through getPerformRegion.
            LocalBroadcastManager.getInstance(MovieAppInfo.getInstance().getContext()).sendBroadcast(new Intent("ACTION_PERFORM_CITY_CHANGED"));
        }
    }

    /**
     * Changes the user city only in memory: nothing is added to the recent list or written to
     * MovieCacheSet or LaunchCacheSet, so a new process reads the previously stored city again. It
     * still notifies RegionInfoProxy and sends ACTION_CITY_CHANGED.
     */
    public static synchronized void switchCity(RegionMo regionMo) {
        synchronized (RegionBizService.class) {
            if (InstrumentAPI.support($surgeonFlag, "10")) {
                $surgeonFlag.surgeon$dispatch("10", new Object[]{regionMo});
                return;
            }
            if (isSameAsUserRegion(regionMo)) {
                return;
            }
            if (userRegion == null) {
                userRegion = new RegionMo(regionMo.regionName, regionMo.cityCode);
            }
            RegionMo updated = userRegion;
            updated.cityCode = regionMo.cityCode;
            updated.regionName = regionMo.regionName;
            RegionInfoProxy regionInfoProxy = RegionInfoProxy.INSTANCE;
            RegionMo changed = userRegion;
            regionInfoProxy.onRegionChange(new com.alibaba.pictures.cornerstone.common.RegionMo(changed.regionName, changed.cityCode));
            LocalBroadcastManager.getInstance(MovieAppInfo.getInstance().getContext()).sendBroadcast(new Intent("ACTION_CITY_CHANGED"));
        }
    }

    public static synchronized void setUserRegion(RegionMo regionMo) {
        synchronized (RegionBizService.class) {
            if (InstrumentAPI.support($surgeonFlag, "4")) {
                $surgeonFlag.surgeon$dispatch("4", new Object[]{regionMo});
                return;
            }
            if (isSameAsUserRegion(regionMo)) {
                return;
            }
            if (userRegion == null) {
                userRegion = new RegionMo(regionMo.regionName, regionMo.cityCode);
            }
            RegionMo updated = userRegion;
            updated.cityCode = regionMo.cityCode;
            updated.regionName = regionMo.regionName;
            saveRecentRegion(false, updated);
            MovieCacheSet cacheSet = MovieCacheSet.getInstance();
            // The code is also written to LaunchCacheSet under the same key, but getUserRegion
            // reads only the MovieCacheSet copy.
            cacheSet.putString("user_region_name", userRegion.regionName);
            cacheSet.putString("user_region_code", userRegion.cityCode);
            LaunchCacheSet.getInstance().putString("user_region_code", userRegion.cityCode);
            RegionInfoProxy regionInfoProxy = RegionInfoProxy.INSTANCE;
            RegionMo changed = userRegion;
            regionInfoProxy.onRegionChange(new com.alibaba.pictures.cornerstone.common.RegionMo(changed.regionName, changed.cityCode));
            // Sent after every update so receivers see the new field and stored values.
            LocalBroadcastManager.getInstance(MovieAppInfo.getInstance().getContext()).sendBroadcast(new Intent("ACTION_CITY_CHANGED"));
        }
    }

    public abstract void registerRegionListener(WeakReference<Activity> weakReference, RegionExtService.ChangeRegionListener changeRegionListener);

    /**
     * Locks this instance while getUserRegion locks the class; returns false only when the user
     * city code is "-1".
     */
    public synchronized boolean hasUserRegion() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("3", new Object[]{this})).booleanValue();
        }
        return !"-1".equals(getUserRegion().cityCode);
    }

    public abstract void requestRegions(int type, Shawshank shawshank, MtopResultListener<T> mtopResultListener) throws IllegalArgumentException;

    /**
     * This object must be a RegionBizServiceImpl, or the cast in hitCache and onSuccess throws
     * ClassCastException; the listener must be non-null for onFail and onSuccess, although
     * onPreExecute checks for null.
     */
    public void requestRegionsForItem(int type, Shawshank shawshank, final long activityId, long itemId, boolean flag, final MtopResultListener<T> mtopResultListener) throws IllegalArgumentException {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, new Integer(type), shawshank, new Long(activityId), new Long(itemId), new Boolean(flag), mtopResultListener});
            return;
        }
        RegionsRequest regionsRequest = new RegionsRequest();
        // A zero or negative activity id leaves the request's default activity id, which then also
        // goes into the cache key.
        if (activityId > 0) {
            regionsRequest.activityid = activityId;
        }
        regionsRequest.itemid = itemId;
        ShawshankRequest shawshankRequest = new ShawshankRequest();
        shawshankRequest.setType(type);
        shawshankRequest.setRequest(regionsRequest);
        shawshankRequest.setClz(RegionsResponse.class);
        shawshankRequest.setAutoCancel(true);
        shawshankRequest.setListener(new ShawshankDefaultListener<RegionsResponse>() {
            // This listener's own hook field is separate from the outer class's, keyed per
            // callback.
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void hitCache(boolean hit, @NonNull ShawshankResponse<RegionsResponse> shawshankResponse) {
                if (InstrumentAPI.support($surgeonFlag, "2")) {
                    $surgeonFlag.surgeon$dispatch("2", new Object[]{this, new Boolean(hit), shawshankResponse});
                    return;
                }
                // The parent handling runs first; the listener hears only about hits, with cached
                // data grouped as a fresh success would be.
                super.hitCache(hit, shawshankResponse);
                if (hit) {
                    MtopResultListener listener = mtopResultListener;
                    LinkedHashMap<String, ArrayList<RegionMo>> returnValue = shawshankResponse.data.returnValue;
                    listener.hitCache(hit, ((RegionBizServiceImpl) RegionBizService.this).groupRegionsByLetter(activityId, returnValue));
                }
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<RegionsResponse> shawshankResponse) {
                if (InstrumentAPI.support($surgeonFlag, "4")) {
                    $surgeonFlag.surgeon$dispatch("4", new Object[]{this, shawshankResponse});
                } else {
                    mtopResultListener.onFail(shawshankResponse.code, shawshankResponse.errorCode, shawshankResponse.errorMessage);
                }
            }

            @Override
            public void onPreExecute() {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                MtopResultListener listener = mtopResultListener;
                if (listener != null) {
                    listener.onPreExecute();
                }
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<RegionsResponse> shawshankResponse) {
                if (InstrumentAPI.support($surgeonFlag, "3")) {
                    $surgeonFlag.surgeon$dispatch("3", new Object[]{this, shawshankResponse});
                } else {
                    MtopResultListener listener = mtopResultListener;
                    LinkedHashMap<String, ArrayList<RegionMo>> returnValue = shawshankResponse.data.returnValue;
                    listener.onSuccess(((RegionBizServiceImpl) RegionBizService.this).groupRegionsByLetter(activityId, returnValue));
                }
            }
        });
        // The key appends API name, version, activity id and item id as text, so each pair is
        // cached for 24 hours; activity 12 and item 345 append "12345" after name and version.
        shawshankRequest.setShawshankCacheProperty(new ShawshankCacheProperty(regionsRequest.API_NAME + regionsRequest.VERSION + regionsRequest.activityid + regionsRequest.itemid, ExpiredTime.EXPIRED_TIME_24_HOURS, true, true));
        shawshank.asyncRequest(shawshankRequest, true);
    }
}
