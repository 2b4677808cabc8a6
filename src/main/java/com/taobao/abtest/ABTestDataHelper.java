/*
 * Fetches A/B test strategy items remotely and serves them from the cache by group name.
 * fetchGroup reads the cache only if a fetch already happened today; otherwise, or when the cache
 * has nothing for the group, it starts a remote request. That request's listener groups the
 * returned items by their group field and writes each group's array to the cache on a background
 * thread. It then records the fetch time in shared preferences, and that time decides whether
 * later calls read the cache.
 */
package com.taobao.abtest;

import android.text.TextUtils;
import android.text.format.DateUtils;

import com.taobao.abtest.model.ABTestDataItem;
import com.taobao.abtest.model.ABTestRequest;
import com.taobao.abtest.model.ABTestResponse;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ABTestDataHelper {

    /**
     * 请求当前app订阅的所有实验策略数据
     */
    public static void fetchIfNeeded() {
        // The stored fetch time gates requests, so one fetch per calendar day is enough, though
        // calls made before the listener saves the time will request again.
        if (!isFetchedToday()) {
            requestData();
        }
    }

    /**
     * 同步获取指定分组名的实验策略数组
     * 其中，通过本接口获取数据策略，如果本地缓存内没有相关的策略，会远程请求当前app所订阅的所有策略，并缓存在本地；如果已经命中本地缓存，不会远程请求最新的策略
     *
     * @param groupName 分组名称
     * @return Data的内容，缓存没有或错误为null
     */
    public static ABTestDataItem[] fetchGroup(String groupName) {
        ABTestDataItem[] dataItems = null;
        // 判断是否应该初始化配置
        ABTestInitializer.initOrangeConfig();
        // 读取缓存
        if (isFetchedToday()) {
            dataItems = readFromCache(groupName);
        }
        // A null result triggers a request, whether it comes from no fetch today, an unready cache
        // or a missing group; this call does not see that request's data and still returns null.
        if (dataItems == null) {
            requestData();
        }
        return dataItems;
    }

    protected static void requestData() {
        // The result arrives through ABTestRemoteListener, with request id 0 and ABTestResponse as
        // the output type that onSuccess casts to.
        RemoteBusiness.build(new ABTestRequest())
                .registeListener(new ABTestRemoteListener())
                .startRequest(0, ABTestResponse.class);
    }

    /**
     * 从缓存中读取测试数据
     *
     * @param groupName 分组名称
     * @return Data的内容，缓存没有或错误为null
     */
    private static ABTestDataItem[] readFromCache(String groupName) {
        ABTestDataItem[] dataItems = null;
        // Returns null while the adapter is unavailable; isCacheReady then starts the adapter's
        // initialization in the background, so a later call may hit.
        if (!ABTestInitializer.isCacheReady()) {
            return null;
        }
        // The cast expects the value under this group to be an array written by writeToCache.
        dataItems = (ABTestDataItem[]) ABTestInitializer.getCacheAdapter().readCache("ABTest", groupName);
        return dataItems;
    }

    static boolean writeToCache(String groupName, ABTestDataItem[] dataItems) {
        boolean ret = false;
        if (!ABTestInitializer.isCacheReady()) {
            return false;
        }
        // Cache id ABTest keeps strategy arrays apart from the ABTestLogTrack records kept by
        // ABTestTrackHelper.
        ret = ABTestInitializer.getCacheAdapter().writeCache("ABTest", groupName, dataItems);
        return ret;
    }

    private static boolean isFetchedToday() {
        // Defaults to 0 when no time was ever saved; 0 is the 1970 epoch, so isToday is false and
        // the first call on a fresh install fetches.
        long time = ABTestInitializer.getPreferences().getLong("ABTest_FetchTime", 0);
        return DateUtils.isToday(time);
    }

    static void saveFetchTime() {
        ABTestInitializer.getPreferences().edit()
                .putLong("ABTest_FetchTime", System.currentTimeMillis()).apply();
    }

    static class ABTestRemoteListener implements IRemoteBaseListener {
        @Override
        public void onSuccess(int requestId, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
            // A success without a data body is dropped without saving the fetch time, so the next
            // fetchGroup requests again.
            if (baseOutDo == null || ((ABTestResponse) baseOutDo).getData() == null) {
                return;
            }

            final ABTestResponse.ABTestResponseData data = ((ABTestResponse) baseOutDo).getData();
            // Grouping and cache writes run off the calling thread, with the response data
            // captured as a final local for the runnable.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    HashMap<String, ArrayList<ABTestDataItem>> groupItemMap = new HashMap<>();
                    if (data.result != null) {
                        // E.g. items with groups a, b, a become two cache writes: a with two items
                        // and b with one; items without a group are never cached.
                        for (ABTestDataItem item: data.result) {
                            if (TextUtils.isEmpty(item.group)) {
                                continue;
                            }
                            if (groupItemMap.containsKey(item.group)) {
                                groupItemMap.get(item.group).add(item);
                            } else {
                                ArrayList<ABTestDataItem> dataItems = new ArrayList<>();
                                dataItems.add(item);
                                groupItemMap.put(item.group, dataItems);
                            }
                        }

                        for (Map.Entry<String, ArrayList<ABTestDataItem>> entry: groupItemMap.entrySet()) {
                            ABTestDataItem[] items = new ABTestDataItem[entry.getValue().size()];
                            writeToCache(entry.getKey(), entry.getValue().toArray(items));
                        }
                    }
                    // Saved even when result is null or a cache write returned false, marking
                    // today as fetched so that reads use the cache until the day changes.
                    saveFetchTime();
                }
            }).start();
        }

        @Override
        public void onSystemError(int requestId, MtopResponse mtopResponse, Object o) {
            // System errors share the error path, which does nothing, so the fetch time stays
            // unsaved and the next fetchGroup retries.
            onError(requestId, mtopResponse, o);
        }

        @Override
        public void onError(int requestId, MtopResponse mtopResponse, Object o) {
            // ignore error
        }
    }
}
