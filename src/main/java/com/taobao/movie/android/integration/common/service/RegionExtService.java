/*
 * Abstract contract for the user's city, a temporary region, a separate perform region and a
 * recent-region list, plus a server query whose result type T reaches a MtopResultListener. The
 * two request-type constants select what queryRegions fetches, and the ACTION_ strings name
 * city-change events. Subclasses own all storage and networking.
 */
package com.taobao.movie.android.integration.common.service;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.android.net.listener.MtopResultListener;

import unnamed.ShawshankManager;

public abstract class RegionExtService<T> extends ShawshankManager {


    /**
     * Values for the type argument of queryRegions; they are protected, so code outside subclasses
     * and this package cannot name them.
     */
    protected static final int REGION_REQUEST_TYPE_QUERY_REGIONS = 1;
    protected static final int REGION_REQUEST_TYPE_QUERY_PERFORM_REGIONS = 2;
    public final static String ACTION_CITY_CHANGED = "ACTION_CITY_CHANGED";
    public final static String ACTION_PERFORM_CITY_CHANGED = "ACTION_PERFORM_CITY_CHANGED";

    /**
     * Callback used by checkRegion: onFail carries whether a location was available,
     * onRegionChange carries the checkoutLocation flag.
     */
    public static interface ChangeRegionListener {
        public void onFail(boolean hasLocation);

        public void onRegionChange(boolean checkoutLocation);
    }

    public abstract void setUserRegion(RegionMo region);

    public abstract void setTempRegion(RegionMo region);

    public abstract void setPerfromRegion(RegionMo region);

    public abstract void add2RecentRegion(RegionMo region);

    public abstract boolean hasUserRegion();

    public abstract void checkRegion(final Activity activity, final ChangeRegionListener changeRegionListener);

    public abstract RegionMo getPerformRegion();

    @NonNull
    public abstract RegionMo getUserRegion();

    /**
     * IllegalArgumentException is unchecked, so the throws clause does not force callers to catch
     * it.
     */
    public abstract void queryRegions(int type, boolean loadLatestRegionFromServer, long cityId, long performId, boolean checkoutUserLocationFirst, MtopResultListener<T> mtopResultListener) throws IllegalArgumentException;


}
