/*
 * Supplies the administrative region list for a region picker, delivering it through a callback
 * and keeping the last result in a soft-referenced cache. loadRegionData returns the cached list
 * at once, or on a background "IO" thread tries a remote service and then falls back to the
 * bundled asset picker/region.data. Every loaded list passes through applyRegionMerge, which reads
 * a JSON merge config and edits the tree in place, deleting, replacing or inserting regions by id.
 * A lookup map built by indexRegions, keyed by id and by id plus "P" for the parent, lets each
 * config entry find its target.
 */
package com.alipay.mobile.regionpicker.data;

import android.text.TextUtils;

import com.alibaba.ariver.commonability.map.api.log.MapLoggerFactory;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.apmap.util.AdapterUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.util.H5IOUtils;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.regionpicker.api.RegionConfigUtils;
import com.alipay.mobile.regionpicker.api.RegionRpcService;
import com.alipay.mobile.regionpicker.api.RegionUtils;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class H5RegionDataProvider {

    /**
     * A soft reference lets the garbage collector drop the list under memory pressure, and the
     * next loadRegionData call then reloads it. It is written only through setCachedArray.
     */
    private SoftReference<JSONArray> cachedArray = new SoftReference<>(null);

    private H5RegionDataProvider() {

    }

    public void loadRegionData(final H5RegionDataCallback callback) {
        // On a cache hit the callback runs on the calling thread; otherwise it runs later on the
        // background thread.
        JSONArray array = cachedArray.get();
        if (array != null) {
            if (callback != null) {
                callback.onLoaded(array);
            }
            return;
        }

        H5Utils.runNotOnMain("IO", new Runnable() {
            @Override
            public void run() {
                // requestServerFail is passed to the service's tryLoadRegion, and it is also set
                // here when that call yields no list. When it ends up true, a full loadRegion runs
                // after the callback and refreshes the cache for later calls. The remote path is
                // tried only when RegionConfigUtils.a returns true for "picker_region_by_rpc" and
                // AdapterUtil.isInsideMode is false.
                AtomicBoolean requestServerFail = new AtomicBoolean();
                //从云端接口拉取行政区数据
                if (RegionConfigUtils.a(
                        "picker_region_by_rpc", RegionUtils.b(), false)
                        && !AdapterUtil.isInsideMode(RegionUtils.c())) {
                    // The list from tryLoadRegion is merged but not cached; the cache is filled
                    // only if the follow-up loadRegion succeeds.
                    JSONArray array = tryLoadRegion(requestServerFail);
                    if (array != null) {
                        callback.onLoaded(array);
                        if (requestServerFail.get()) {
                            loadRegion();
                        }
                        logMergeResult(array);
                        return;
                    }
                    // A null result falls through to the asset and forces a later loadRegion.
                    requestServerFail.set(true);
                }
                //从asset获取行政区数据
                InputStream stream = null;
                try {
                    stream = LauncherApplicationAgent.getInstance().getApplicationContext().getAssets().open("picker/region.data");
                    String string = new String(H5IOUtils.inputToByte(stream), "UTF-8");
                    JSONArray array = JSON.parseArray(string);
                    // A parsed asset list is merged and cached. A null parse result is passed on
                    // without caching, and any exception reports null.
                    if (array != null) {
                        array = applyRegionMerge(array);
                        setCachedArray(array);
                    }
                    callback.onLoaded(array);
                } catch (Exception e) {
                    H5Log.e("H5RegionDataProvider", e);
                    callback.onLoaded(null);
                } finally {
                    H5IOUtils.closeQuietly(stream);
                }
                //云端请求失败时重新从云端拉取数据
                if (requestServerFail.get()) {
                    loadRegion();
                }
                // The logged event carries mapCode "0" on this asset path and "1" on the remote
                // path.
                logMergeResult(null);
            }
        });
    }

    //从云端加载数据
    final JSONArray loadRegion() {
        // Fetches the full list from the service found through RVProxy, then merges and caches it.
        // It returns null when no service is registered, when the service returns nothing or when
        // anything is thrown.
        try {
            RegionRpcService service = RVProxy.get(RegionRpcService.class);
            if (service != null) {
                JSONArray serverData = service.loadRegion(RegionUtils.c());
                if (serverData != null) {
                    serverData = applyRegionMerge(serverData);
                    setCachedArray(serverData);
                    return serverData;
                }
            }
        } catch (Throwable t) {
            RVLogger.e("H5RegionDataProvider", t);
        }
        return null;
    }

    //从云端获取见证行政区数据结果
    private JSONArray tryLoadRegion(AtomicBoolean requestServerFail) {
        // Works like loadRegion but without caching, and it hands requestServerFail to the
        // service, whose setting of it decides whether loadRegionData runs loadRegion afterwards.
        try {
            RegionRpcService service = RVProxy.get(RegionRpcService.class);
            if (service != null) {
                JSONArray serverData = service.tryLoadRegion(RegionUtils.c(), requestServerFail);
                if (serverData != null) {
                    serverData = applyRegionMerge(serverData);
                    return serverData;
                }
            }
        } catch (Throwable t) {
            RVLogger.e("H5RegionDataProvider", t);
        }
        return null;
    }

    //统计云端加载行政区合并数据返回结果
    private void logMergeResult(JSONArray serverData) {
        HashMap<String, String> params = new HashMap<>();
        if (serverData != null) {
            params.put("mapCode", "1");
        } else {
            params.put("mapCode", "0");
        }
        MapLoggerFactory.getBusinessLogger().logEvent(RegionUtils.c(), RegionUtils.b(), "regionPicker", params);
    }

    final synchronized void setCachedArray(JSONArray array) {
        this.cachedArray = new SoftReference<>(array);
    }

    //合并云端数据
    final JSONArray applyRegionMerge(JSONArray array) {
        // Returns the input unchanged when no config provider exists or the "picker_region_merge"
        // value is null or empty; otherwise it returns the same array edited in place.
        H5ConfigProvider configProvider = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
        if (configProvider == null) {
            return array;
        }
        String mergeConfig = configProvider.getConfig("picker_region_merge");
        if (mergeConfig == null || mergeConfig.isEmpty()) {
            return array;
        }
        return mergeRegionConfig(array, mergeConfig);
    }

    //解析合并配置并合并到行政区列表
    private JSONArray mergeRegionConfig(JSONArray array, final String mergeConfig) {
        if (array == null || array.isEmpty()) {
            return array;
        }
        // The LinkedHashMap keeps the config's key order, which matters because entries are
        // applied one after another and a later entry can target a node an earlier one inserted.
        LinkedHashMap<String, Object> mergeJson = JSON.parseObject(mergeConfig, LinkedHashMap.class);
        return mergeRegions(array, mergeJson);
    }

    /**
     * 合并云端配置覆盖
     */
    public JSONArray mergeRegions(JSONArray regions, Map<String, Object> mergeJson) {
        if (mergeJson == null) {
            return regions;
        }
        final HashMap<String, JSONObject> map = new HashMap<>();
        //中国节点
        final JSONObject china = new JSONObject();
        // The synthetic root with id "1" gives top-level regions a parent, so an entry can delete
        // them or insert with pid "1", and edits to the root's subList land directly in the
        // returned array. Example: regions [{id:"110000", subList:[{id:"110101"}]}] index as
        // "1"→root, "1P"→null, "110000"→province, "110000P"→root, "110101"→district and
        // "110101P"→province.
        china.put("id", "1");
        china.put("name", "中国");
        china.put("subList", regions);
        indexRegions(map, china, null);

        Set<Entry<String, Object>> mergeEntries = mergeJson.entrySet();
        for (Entry<String, Object> entry : mergeEntries) {
            Object val = entry.getValue();
            // Entries whose value is not a JSON object are skipped; each key is the id of the
            // region being edited.
            if (val == null || !(val instanceof JSONObject)) {
                continue;
            }
            JSONObject json = (JSONObject) val;
            String group = entry.getKey();
            String mergeType = json.getString("type");
            if ("0".equals(mergeType)) {//整体覆盖、删除
                // Type "0" acts on an existing node. With no name the node is removed from its
                // parent; otherwise its name and whole subList are replaced by the config's, and a
                // config without subList leaves it with no children.
                JSONObject mergeObj = map.get(group);
                if (mergeObj == null) {
                    H5Log.e("H5RegionDataProvider", "no data for " + group);
                    continue;
                }
                //如果是删除
                String mgName = json.getString("name");
                if (TextUtils.isEmpty(mgName)) {
                    H5Log.d("H5RegionDataProvider", "merge do delete " + group);
                    JSONObject pObj = map.get(group + "P");
                    if (pObj == null) {
                        H5Log.e("H5RegionDataProvider", "no parent for " + group);
                        continue;
                    }
                    JSONArray subList = pObj.getJSONArray("subList");
                    if (subList != null) {
                        // This drops the first element equal to the node and does not update the
                        // index, so a later entry can still find the removed node and its parent
                        // by id.
                        subList.remove(mergeObj);
                        H5Log.d("H5RegionDataProvider", "remove " + group);
                    }
                    continue;
                }
                H5Log.d("H5RegionDataProvider", "merge do update all " + group);
                //需要更新名称以及区县列表
                JSONArray subList = json.getJSONArray("subList");
                // The new children are not indexed, so later entries cannot target them by id.
                mergeObj.put("name", mgName);
                mergeObj.put("subList", subList);
                H5Log.d("H5RegionDataProvider", "update " + group);
                continue;
            }
            //如果是增量覆盖/前置插入
            if ("1".equals(mergeType)) {
                // Type "1" places a node under the parent whose id is pid, before the sibling
                // whose id is nextId. It needs a name and an already indexed pid, and it creates
                // the parent's subList when that is missing.
                H5Log.d("H5RegionDataProvider", "merge part " + group);
                String mgName = json.getString("name");
                if (TextUtils.isEmpty(mgName)) {
                    H5Log.e("H5RegionDataProvider", "empty name for " + group);
                    continue;
                }
                String parentId = json.getString("pid");
                if (TextUtils.isEmpty(parentId)) {
                    H5Log.e("H5RegionDataProvider", "no pid for " + group);
                    continue;
                }

                JSONObject pObj = map.get(parentId);
                if (pObj == null) {
                    H5Log.e("H5RegionDataProvider", "no parent for " + group);
                    continue;
                }
                JSONArray subList = pObj.getJSONArray("subList");
                if (subList == null) {
                    subList = new JSONArray();
                    pObj.put("subList", subList);
                }
                // When nextId is absent, unknown or names a node outside this parent's list, the
                // node is appended instead. Example: parent list [A, B] with nextId set to B's id
                // gives [A, new, B].
                JSONObject nextObj = map.get(json.getString("nextId"));
                JSONObject mergeObj = map.get(group);
                if (mergeObj == null) {
                    mergeObj = new JSONObject();
                    mergeObj.put("id", group);
                    mergeObj.put("name", mgName);
                    JSONArray newSubList = json.getJSONArray("subList");
                    mergeObj.put("subList", newSubList);
                } else {
                    mergeObj.put("name", mgName);
                    JSONArray newSubList = json.getJSONArray("subList");
                    mergeObj.put("subList", newSubList);
                    // Removing the existing node from its current parent first moves it instead of
                    // duplicating it.
                    JSONObject oldParent = map.get(group + "P");
                    JSONArray oldSubList = oldParent == null ? null : oldParent.getJSONArray("subList");
                    if (oldSubList != null) {
                        oldSubList.remove(mergeObj);
                    }
                    // Also removing it from the target list keeps a node that already sits there
                    // from appearing twice once it is re-inserted.
                    subList.remove(mergeObj);
                }

                if (nextObj == null) {
                    subList.add(mergeObj);
                } else {
                    int indexOfNext = subList.indexOf(nextObj);
                    if (indexOfNext < 0 || indexOfNext >= subList.size()) {
                        subList.add(mergeObj);
                    } else {
                        subList.add(indexOfNext, mergeObj);
                    }
                }
                // Re-indexing records the new parent under id plus "P" and indexes the node's new
                // children, so later entries can act on them.
                indexRegions(map, mergeObj, pObj);
                H5Log.d("H5RegionDataProvider", "merge part for " + group);
                continue;
            }

            // Any other type, including a missing one, is only logged.
            H5Log.e("H5RegionDataProvider", "none deal with merge type " + mergeType);
        }
        return regions;
    }

    /**
     * Walks the tree depth-first, mapping each id to its node and id plus "P" to its parent; a
     * node that is null, empty or without id is skipped together with its whole subtree.
     */
    private void indexRegions(HashMap<String, JSONObject> map, JSONObject regionObj, JSONObject pObj) {
        if (regionObj == null || regionObj.isEmpty() || map == null) {
            return;
        }
        String id = regionObj.getString("id");
        if (TextUtils.isEmpty(id)) {
            return;
        }
        map.put(id, regionObj);
        map.put(id + "P", pObj);
        JSONArray subList = regionObj.getJSONArray("subList");
        if (subList == null || subList.isEmpty()) {
            return;
        }
        for (int i = 0, l = subList.size(); i < l; i++) {
            JSONObject jsonObject = subList.getJSONObject(i);
            indexRegions(map, jsonObject, regionObj);
        }
    }

    //加载行政区数据回调接口
    public interface H5RegionDataCallback {
        /**
         * Receives the region list, or null when the asset cannot be read or parsed.
         */
        void onLoaded(JSONArray array);
    }

    /**
     * Single shared instance behind the private constructor, so every user shares one cache.
     */
    public static final H5RegionDataProvider INSTANCE = new H5RegionDataProvider();

}
