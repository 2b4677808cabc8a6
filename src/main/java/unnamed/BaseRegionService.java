/*
 * Base for region services. requestRegions builds a RegionsRequest and sends it through
 * RequestManager2 with a 24-hour cache, and RegionsResultListener hands the replies to the
 * subclass's buildResult. The current region lives in the static cachedRegion, which
 * getCurrentRegion loads lazily from CacheStore and setCurrentRegion writes back. A cityCode of
 * "-1" means no region is selected.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.taobao.movie.android.common.Region.RegionsRequest;
import com.taobao.movie.android.common.Region.RegionsResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.common.mtop.utils.ExpiredTime;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.model.RegionMo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public abstract class BaseRegionService<T> {
    
    /**
     * Shared by every instance and subclass; null until getCurrentRegion or setCurrentRegion first
     * runs.
     */
    protected static RegionMo cachedRegion;
    protected boolean initialized;

    public void requestRegions(int type, RequestManager2 manager, long activityid, long itemid, boolean useCache,
            MtopResultListener<T> mtopresultlistener)
            throws IllegalArgumentException {
        RegionsRequest request = new RegionsRequest();
        // A zero or negative activityid leaves request.activityid at its default, and that default
        // also goes into the cache key.
        if (activityid > 0L) {
            request.activityid = activityid;
        }

        request.itemid = itemid;
        RequestOptions<RegionsResponse> options = new RequestOptions<RegionsResponse>();
        options.setType(type);
        options.setRequest(request);
        options.setClz(RegionsResponse.class);
        options.setAutoCancel(true);
        // The listener keeps activityid so that buildResult receives it when the reply arrives.
        options.setListener(new RegionsResultListener(this, mtopresultlistener, activityid));

        // The cache key joins the API name, version, activityid and itemid, so each id pair is
        // cached separately for 24 hours.
        options.setShawshankCacheProperty(
                new CacheProperty(request.API_NAME + request.VERSION + request.activityid + request.itemid,
                        ExpiredTime.EXPIRED_TIME_24_HOURS, true, true));
        manager.asyncRequest(options);
    }

    /**
     * Turns the grouped map (group key to region list) into T; called from RegionsResultListener
     * on usable cache hits and on success.
     */
    protected abstract T buildResult(long activityid, LinkedHashMap<String, ArrayList<RegionMo>> map);

    public abstract void changeRegion(WeakReference<Activity> weakreference,
            RegionExtService.ChangeRegionListener changeregionlistener);

    public synchronized static RegionMo getCurrentRegion() {
        if (cachedRegion != null) {
            return cachedRegion;
        } else {
            CacheStore cacheStore = CacheStore.getInstance();
            String username = cacheStore.getString("user_region_name");
            String usercode = cacheStore.getString("user_region_code");
            
            // Both stored strings must be non-empty; otherwise a placeholder with an empty name
            // and code "-1" is cached, and later calls return it without reading CacheStore again.
            if (!TextUtils.isEmpty(usercode) && !TextUtils.isEmpty(username)) {
                cachedRegion = new RegionMo(username, usercode);
            } else {
                cachedRegion = new RegionMo("", "-1");
            }
            
            return cachedRegion;
        }
    }

    /**
     * Synchronizes on this, while getCurrentRegion locks the class; the result is true unless the
     * current code is "-1".
     */
    public synchronized boolean isRegionSelected() {
        return !"-1".equals(getCurrentRegion().cityCode);
    }

    public synchronized static void setCurrentRegion(RegionMo regionmo) {
        // The first call creates the object; after that the existing one is changed in place, so
        // anyone holding the RegionMo from getCurrentRegion sees the new values.
        if (cachedRegion == null) {
            cachedRegion = new RegionMo(regionmo.regionName, regionmo.cityCode);
        }

        cachedRegion.cityCode = regionmo.cityCode;
        cachedRegion.regionName = regionmo.regionName;

        // Persists both fields so getCurrentRegion can rebuild the region from CacheStore whenever
        // cachedRegion is null.
        CacheStore cacheStore = CacheStore.getInstance();
        cacheStore.putString2("user_region_name", cachedRegion.regionName);
        cacheStore.putString2("user_region_code", cachedRegion.cityCode);
    }
    
}
