/*
 * Keeps the latest map location in memory and persists it as JSON to SharedPreferences on a worker
 * thread once more than a minute has passed since the last save. mSaveLocationTime doubles as a
 * state flag: 0 means storage has not been read yet, -1 means nothing is stored or reading failed,
 * and any other value is the time of the last save. getLocation answers from memory first, then
 * from that flag, and otherwise loads from storage. setLocation replaces the in-memory point and
 * may trigger a save.
 */
package com.alibaba.ariver.commonability.map.app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.ariver.commonability.map.app.bridge.H5DataCallback;
import com.alibaba.ariver.commonability.map.sdk.api.mapcore.RVDPoint;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.ProcessUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSON;

/**
 * RV服务端实现
 *
 */
public class MapStorageServer {

    private static final String SP_KEY_LOCATION = "l";
    private static final String SP_KEY_LOCATION_TIME = "lt";
    private static final String SP_NAME = "h5map_sp_storage_109915";

    public static final MapStorageServer INSTANCE = new MapStorageServer();

    // 内存中的位置信息
    RVDPoint mCurrentLocation;
    // 最近同步过至Storage中的时间
    long mSaveLocationTime = 0;
    // 最近被set的时间
    private long mSetLocationTime;

    /**
     * 获取Server端缓存的位置信息
     * @param callback
     */
    public void getLocation(final H5DataCallback<RVDPoint> callback) {
        if (callback != null) {
            RVLogger.d("RVEmbedMapView", "MapLocationServer.getLocation");
            if (mCurrentLocation != null) {
                // 如果本次运行期间已被同步到过，直接返回
                callback.callback(mCurrentLocation);
            } else if (mSaveLocationTime == -1) {
                //表明本地没有保存的位置，直接返回null
                callback.callback(null);
            } else {
                try {
                    // In this path the callback runs on the worker thread, while the two branches
                    // above call it on the caller's thread.
                    ExecutorUtils.runNotOnMain(ExecutorType.NORMAL, new Runnable() {
                        @Override
                        public void run() {
                            try {
                                SharedPreferences sp = ProcessUtils.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
                                String result = sp.getString(SP_KEY_LOCATION, null);
                                if (result == null) {
                                    // Recording -1 lets later calls skip the disk read and answer
                                    // null directly.
                                    mSaveLocationTime = -1;
                                    callback.callback(null);
                                    return;
                                }
                                RVDPoint point = JSON.parseObject(result, RVDPoint.class);
                                synchronized (MapStorageServer.this) {
                                    // A setLocation that ran during the read has already filled
                                    // mCurrentLocation. The newer in-memory point wins, and only
                                    // the stored save time is taken.
                                    if (mCurrentLocation == null) {
                                        mCurrentLocation = point;
                                        mSaveLocationTime = sp.getLong(SP_KEY_LOCATION_TIME, -1);
                                    } else {
                                        RVLogger.d("RVEmbedMapView", "MapLocationServer.getLocation: getLocation result by setLocation");
                                        mSaveLocationTime = sp.getLong(SP_KEY_LOCATION_TIME, -1);
                                    }
                                }
                                callback.callback(mCurrentLocation);
                            } catch (Throwable e) {
                                // On a read or parse failure the state becomes -1, and the caller
                                // gets whatever setLocation may have stored in the meantime,
                                // otherwise null.
                                mSaveLocationTime = -1;
                                callback.callback(mCurrentLocation);
                            }
                            // Now that the save time is known, a point set before loading finished
                            // may be due for saving.
                            if (isNeedSyncLocationToSharedPreferences()) {
                                syncLocationToSharedPreferences();
                            }
                        }
                    });
                } catch (Throwable e) {
                    callback.callback(null);
                }
            }
        }
    }

    /**
     * 更新最近访问的位置信息
     * @param point
     * @param callback
     */
    public void setLocation(RVDPoint point, final H5DataCallback<Boolean> callback) {
        if (point == null) {
            // The callback is invoked directly here and below, so it must not be null.
            callback.callback(false);
            return;
        }
        RVLogger.d("RVEmbedMapView", "MapLocationServer.setLocation");
        synchronized (this) {
            mCurrentLocation = point;
        }
        // Before storage has been read, mSaveLocationTime is 0 and no save happens here. After a
        // load found nothing it is -1, so any real clock value T gives T + 1 > 60000 and saves at
        // once.
        mSetLocationTime = System.currentTimeMillis();
        if (isNeedSyncLocationToSharedPreferences()) {
            syncLocationToSharedPreferences();
        }
        callback.callback(true);
    }

    /**
     * Example: a last save at 1,000,000 ms and a set at 1,061,000 gives 61,000 > 60,000, so it
     * syncs; a set at 1,050,000 does not.
     */
    protected boolean isNeedSyncLocationToSharedPreferences() {
        // 保存时间已初始化，且距离上次同步超过1分钟时，需要同步至sp中
        return (mSaveLocationTime != 0 && mSetLocationTime - mSaveLocationTime > SYNC_DURATION);
    }

    private static final long SYNC_DURATION = 60 * 1000;

    protected void syncLocationToSharedPreferences() {
        ExecutorUtils.runNotOnMain(ExecutorType.IO, new Runnable() {
            @Override
            public void run() {
                try {
                    long now = System.currentTimeMillis();
                    // Writes whatever point is in memory when the task runs, not when it was
                    // scheduled.
                    String json = JSON.toJSONString(mCurrentLocation);
                    SharedPreferences.Editor editor = ProcessUtils.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
                    editor.putString(SP_KEY_LOCATION, json);
                    editor.putLong(SP_KEY_LOCATION_TIME, now);
                    editor.apply();
                    // Updating the save time here restarts the one-minute gap; apply writes to
                    // disk asynchronously.
                    mSaveLocationTime = now;
                    RVLogger.d("RVEmbedMapView", "syncLocationToSharedPreferences done");
                } catch (Throwable e) {
                    RVLogger.e("RVEmbedMapView", e);
                }
            }
        });
    }
}
