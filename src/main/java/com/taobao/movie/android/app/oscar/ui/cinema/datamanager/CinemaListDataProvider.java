/*
 * Keeps one cinema-list provider per integer code, issues cinema-list or item-cinema queries
 * through the oscar service and pushes each outcome to registered observers. Queries tag
 * themselves with the provider's hashCode, which also tags location requests and is used to cancel
 * requests when the last observer leaves. The result code, message and data holder are written
 * back by separate listener objects through the static access methods. Observers must be
 * registered before a query starts to receive its preLoad call and the parameter-error
 * notification.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.datamanager;

import android.text.TextUtils;
import android.util.SparseArray;

import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.integration.oscar.uiInfo.CinemaListInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

import unnamed.CinemaListLocationListener;
import unnamed.CinemaListParseCallback;
import unnamed.CinemaListResultListener;
import unnamed.LocationHelper;
import unnamed.AppContextHolder;
import unnamed.Filter;
import unnamed.ServiceLocator;

/**
 * Instances are built only through getsInstance, so callers sharing a code share state and
 * observers.
 */
public class CinemaListDataProvider implements Serializable {
    private static final String TAG = "CinemaListDataProvider";
    /**
     * Entries stay here until destory is called for their code.
     */
    private static SparseArray<CinemaListDataProvider> sInstanceList = new SparseArray<>();
    private int resultCode;
    private String resultMsg;
    /**
     * Passed as the first argument of every oscar query; it is built with this provider so it can
     * reach the holder and result fields.
     */
    private Filter shawshankPostInterceptor = new CinemaListParseCallback(this);
    /**
     * Shared by both query kinds, so results of either kind land in the same result code, message
     * and holder.
     */
    private MtopResultListener<CinemaListInfo> resultListener = new CinemaListResultListener(this);
    private CinemaListDataHolder dataHolder = new CinemaListDataHolder();
    // service
    private OscarExtService oscarExtService = (OscarExtService) ServiceLocator.getService(OscarExtService.class.getName());
    private RegionExtService regionExtService = (RegionExtService) ServiceLocator.getService(RegionExtService.class.getName());
    private List<CinemaDataObserver> dataObservers = new ArrayList<>();

    // Accessors used by the listener classes that update this provider
    public static int accessSetResultCode(CinemaListDataProvider provider, int resultCode) {
        Exist.mark(Exist.isActive() ? 1 : 0);
        provider.resultCode = resultCode;
        return resultCode;
    }

    public static CinemaListDataHolder accessDataHolder(CinemaListDataProvider provider) {
        Exist.mark(Exist.isActive() ? 1 : 0);
        return provider.dataHolder;
    }

    public static String accessSetResultMsg(CinemaListDataProvider provider, String resultMsg) {
        Exist.mark(Exist.isActive() ? 1 : 0);
        provider.resultMsg = resultMsg;
        return resultMsg;
    }

    /**
     * Exposes the private coordinate-taking query so the location listener can issue a request
     * with real longitude and latitude.
     */
    public static void accessQueryCinemaListByCity(CinemaListDataProvider provider, String cityCode, String regionId,
                                                   String districtId, long movieId, String hallType, boolean fromCache,
                                                   boolean hasRecommendData, double longitude, double latitude) {
        Exist.mark(Exist.isActive() ? 1 : 0);
        provider.queryCinemaListByCity(cityCode, regionId, districtId, movieId, hallType, fromCache, hasRecommendData, longitude, latitude);
    }

    public static List accessDataObservers(CinemaListDataProvider provider) {
        Exist.mark(Exist.isActive() ? 1 : 0);
        return provider.dataObservers;
    }

    public static int accessResultCode(CinemaListDataProvider provider) {
        Exist.mark(Exist.isActive() ? 1 : 0);
        return provider.resultCode;
    }

    private CinemaListDataProvider() {
    }

    /**
     * Lazily creates the provider on the first lookup of a code; later calls with that code return
     * the same object.
     */
    public static CinemaListDataProvider getsInstance(int code) {
        Exist.mark(Exist.isActive() ? 1 : 0);
        CinemaListDataProvider provider = sInstanceList.get(code);
        if (null == provider) {
            provider = new CinemaListDataProvider();
            sInstanceList.put(code, provider);
        }
        return provider;
    }

    /**
     * Only drops the registry entry; observers, the holder and any pending request tagged with
     * this provider's hashCode are left as they are.
     */
    public static void destory(int code) {
        Exist.mark(Exist.isActive() ? 1 : 0);
        CinemaListDataProvider cinemaListDataProvider = sInstanceList.get(code);
        sInstanceList.remove(code);
    }

    public CinemaListDataHolder getDataHolder() {
        Exist.mark(Exist.isActive() ? 1 : 0);
        return dataHolder;
    }

    public void registerDataObserver(CinemaDataObserver observer) {
        Exist.mark(Exist.isActive() ? 1 : 0);
        registerDataObserver(observer, true);
    }

    /**
     * With prefill true the observer is called at once with the current state; before any result
     * arrives that is result code 0, a null message and an empty holder.
     */
    public void registerDataObserver(CinemaDataObserver observer, boolean prefill) {
        Exist.mark(Exist.isActive() ? 1 : 0);
        dataObservers.add(observer);
        if (prefill) {
            observer.notifyDataChanged(resultCode, resultMsg, dataHolder);
        }
    }

    /**
     * Removing the last observer cancels every oscar request tagged with this provider's hashCode,
     * the same tag the queries use.
     */
    public void unRegisterDataObserver(CinemaDataObserver observer) {
        Exist.mark(Exist.isActive() ? 1 : 0);
        dataObservers.remove(observer);
        if (dataObservers.isEmpty()) {
            oscarExtService.cancel(this.hashCode());
        }
    }

    /**
     * Observers are notified in registration order with the same holder instance, not a copy.
     */
    public void notifyDataSetChanged() {
        Exist.mark(Exist.isActive() ? 1 : 0);
        if (dataObservers != null) {
            for (CinemaDataObserver observer : dataObservers) {
                observer.notifyDataChanged(resultCode, resultMsg, dataHolder);
            }
        }
    }

    public RegionMo getUserRegion() {
        Exist.mark(Exist.isActive() ? 1 : 0);
        return regionExtService.getUserRegion();
    }

    public void queryCinemaListByCityCode(final String cityCode, final String regionid, final String districtId, final long movieId, final String hallType,
                                          final boolean fromCache, final boolean hasRecommendData) {
        // A null or empty city code sends result code 4 and a null holder to every observer and
        // makes no request.
        if (TextUtils.isEmpty(cityCode)) {
            for (CinemaDataObserver observer : dataObservers) {
                observer.notifyDataChanged(4, "参数错误", null);
            }
        } else {
            for (CinemaDataObserver observer : dataObservers) {
                observer.preLoad();
            }
            LocationHelper locator = LocationHelper.getInstance(AppContextHolder.getInstance().getContext());
            // A fresh, non-null last location is used directly, so only one request is made.
            if (locator != null && locator.isLocationFresh() && locator.getLastLocation() != null) {
                queryCinemaListByCity(cityCode, regionid, districtId, movieId, hallType, fromCache, hasRecommendData, locator.getLastLocation().getLongitude(), locator.getLastLocation().getLatitude());
            } else {
                // Otherwise the list is requested at once with 0,0 coordinates so observers get
                // data without waiting for a location fix.
                queryCinemaListByCity(cityCode, regionid, districtId, movieId, hallType, fromCache, hasRecommendData, 0, 0);
                if (locator != null) {
                    // The listener gets the same query arguments, and the request is tagged with
                    // this provider's hashCode like the queries.
                    locator.requestLocation(new CinemaListLocationListener(this, cityCode, regionid, districtId, movieId, hallType, fromCache, hasRecommendData), this.hashCode());
                }
            }
        }
    }

    private void queryCinemaListByCity(String cityCode, String regionId, String districtId, long movieId, String hallType,
                                       boolean fromCache, boolean hasRecommendData, double longitude, double latitude) {
        oscarExtService.queryCinemaListByCity(shawshankPostInterceptor, this.hashCode(), cityCode, longitude, latitude, regionId, districtId, movieId, hallType, fromCache, hasRecommendData, resultListener);
    }

    /**
     * Same empty-city check and preLoad sequence as queryCinemaListByCityCode, but no location
     * lookup is made.
     */
    public void queryItemCinema(String cityCode, long activitId, long itemId, String distId, boolean fromCache, boolean hasRecommendData) {
        if (TextUtils.isEmpty(cityCode)) {
            for (CinemaDataObserver observer : dataObservers) {
                observer.notifyDataChanged(4, "参数错误", null);
            }
        } else {
            for (CinemaDataObserver observer : dataObservers) {
                observer.preLoad();
            }
            // Item queries always pass 0,0 as longitude and latitude.
            queryItemCinemaInternal(cityCode, activitId, itemId, distId, fromCache, hasRecommendData, 0, 0);
        }
    }

    private void queryItemCinemaInternal(String cityCode, long activitId, long itemId, String distId, boolean fromCache,
                                         boolean hasRecommendData, double longtitude, double latitude) {
        // The activity id is stored on the holder before the request is issued.
        dataHolder.setOutActivityId(activitId);
        oscarExtService.queryItemCinema(shawshankPostInterceptor, this.hashCode(), cityCode, longtitude, latitude, activitId, itemId, distId, fromCache, hasRecommendData, resultListener);
    }

}
