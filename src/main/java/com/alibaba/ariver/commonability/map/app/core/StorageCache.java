/*
 * Keeps one shared cached map location, first filled from storage and later overwritten by
 * callers. initLocation asks MapStorageClient for a stored point; the asynchronous callback marks
 * the cache initialised and builds a location only when none is cached yet. Because mHasInit is
 * set only inside the callback, calls made before it arrives can each start another request.
 */
package com.alibaba.ariver.commonability.map.app.core;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.commonability.map.app.bridge.H5DataCallback;
import com.alibaba.ariver.commonability.map.app.storage.MapStorageClient;
import com.alibaba.ariver.commonability.map.sdk.api.mapcore.RVDPoint;

/**
 * storage缓存管理，缓存从storage获取的位置数据
 */

public class StorageCache {
    /**
     * Set by the storage callback even when the returned point is unusable, which stops every
     * later initLocation call.
     */
    boolean mHasInit = false;

    public static final StorageCache INSTANCE = new StorageCache();

    H5MapLocation mLocation;

    /**
     * 初始化location
     *
     * @param page
     */
    public void initLocation(Page page) {
        initLocation(page != null ? page.getApp() : null);
    }

    public void initLocation(App app) {
        if (mHasInit) {
            return;
        }
        if (mLocation == null) {//开始获取location
            MapStorageClient.INSTANCE.requestLocation(app, new H5DataCallback<RVDPoint>() {
                @Override
                public void callback(RVDPoint data) {
                    mHasInit = true;
                    // A coordinate of -1 marks a missing stored point, so no location is created.
                    if (data != null && data.x != -1 && data.y != -1) {
                        // Keeps any location already put by putLocation while the request was
                        // pending.
                        if (mLocation == null) {
                            H5MapLocation location = new H5MapLocation();
                            location.setLongitude(data.x);
                            location.setLatitude(data.y);
                            mLocation = location;
                        }
                    }
                }
            });
        }
    }

    /**
     * 获取缓存数据
     *
     * @return
     */
    public H5MapLocation getLocation() {
        return mLocation;
    }

    /**
     * 放入缓存，只放入地址位置
     */
    public void putLocation(H5MapLocation location) {
        // Stores a new H5MapLocation built from the argument rather than the caller's object.
        mLocation = new H5MapLocation(location);
    }

}
