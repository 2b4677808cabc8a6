/*
 * Saves a node's raw JSON to a file in the app files directory, and later swaps that copy into the
 * node when the enclosing page is combo-degraded. tryCacheNodeData writes only while the page is
 * not degraded and the node's degrade config allows client caching; it records the save time under
 * the file name in AppEntry.getAbGroups(). tryUseNodeCacheData reads the file only for a degraded
 * page with overrideCdn set, checks its age, and overwrites the node's fields. Both derive the
 * file name from the node id and the current city id. clearAllCache deletes every prefixed file on
 * a new thread.
 */
package com.velnotor.onearch.adapter.cache;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velnotor.oneservice.appinfo.AppInfoProviderProxy;
import com.youku.arch.v3.core.Node;
import com.youku.arch.v3.loader.NodeParser;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import unnamed.AppEntry;
import unnamed.CacheKeyBuilder;

/**
 * Node级数据缓存管理工具类
 * 使用文件存储方式实现Node级数据缓存
 */



public class NodeDataCacheUtil {

    /**
     * Used both to build cache file names and to select files for deletion, so changing it leaves
     * files written under the old prefix behind.
     */
    private static final String CACHE_PREFIX = "cms_node_cache";

    // JSON字段常量
    private static final String KEY_COMBO_DEGRADE = "comboDegrade";

    private static final String TAG = "NodeDataCacheUtil";

    /**
     * 查找Page节点（level=0的父节点）
     *
     * @param node 当前节点
     * @return Page节点 or null
     */
    private static Node findPageNode(Node node) {
        // The search starts at the parent, so a level 0 node passed in is never returned for
        // itself; null means no level 0 ancestor exists.
        Node parent = node.getParent();
        while (parent != null) {
            if (parent.getLevel() == 0) {
                return parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    /**
     * 检查节点最近的Page父节点的comboDegrade状态
     *
     * @param node 要检查的节点
     * @return true表示节点最近Page的comboDegrade为true
     */
    private static boolean getComboDegradeStatus(Node node) {
        if (node == null || node.getParent() == null) {
            return false;
        }
        // 查找最近的Page父节点
        Node pageNode = findPageNode(node);
        if (pageNode != null && pageNode.getData() != null) {
            // Only a value whose string form is exactly "true" counts; any other value or a
            // missing key means not degraded.
            String comboDegrade = pageNode.getData().getString(KEY_COMBO_DEGRADE);
            return "true".equals(comboDegrade);
        }
        return false;
    }

    /**
     * 清理所有缓存编排
     */
    public static void clearAllCache(Context context) {
        if (context == null){
            return;
        }
        // Deletion runs on its own thread, so files may still exist when this method returns.
        new Thread(() -> deleteCacheFiles(context)).start();
    }

    /**
     * 尝试保存数据
     *
     * @param node 当前节点数据
     */
    public static void tryCacheNodeData(Context context, @NonNull Node node) {
        // 1. 检查上下文
        if (context == null) {
            return;
        }

        // 2. 检查节点数据
        if (node.getRawJson() == null) {
            return;
        }
        // 检查Degrade.useClientCache
        if (!isUseClientCache(node.getRawJson())) {
            return;
        }
        // 检查comboDegrade（检查最近的Page父节点）
        if (getComboDegradeStatus(node)) {
            // Nothing is saved while the page is degraded, so the file only ever holds data
            // received while comboDegrade is not "true".
            return;
        }

        JSONObject nodeData = node.getRawJson().getJSONObject("data");
        if (nodeData == null || !nodeData.containsKey("nodeId")) {
            return;
        }

        // 3. 生成文件名
        String fileName = generateFileName(
                nodeData.getString("nodeId"),
                AppInfoProviderProxy.getCityId()
        );

        // The timestamp is stored before the data is serialized and written, and
        // tryUseNodeCacheData measures the cache age from it.
        AppEntry.getAbGroups().putLong(fileName, System.currentTimeMillis());

        // 4. 序列化数据
        String serializedData = node.getRawJson().toJSONString();
        // 5. 验证数据有效性
        if (serializedData == null || serializedData.trim().isEmpty()) {
            return;
        }

        // 6. 存储到文件
        File cacheFile = new File(context.getFilesDir(), fileName);
        try (FileWriter writer = new FileWriter(cacheFile);
             BufferedWriter bufferedWriter = new BufferedWriter(writer)) {
            // The compact JSON goes out as a single line, which is all readNodeData reads back.
            bufferedWriter.write(serializedData);
        } catch (IOException e) {
            Log.e(TAG, "Node缓存数据存储失败 - 文件: " + fileName, e);
        }
    }

    public static void tryUseNodeCacheData(Context context, @NonNull Node node) {
        // 1. 检查上下文
        if (context == null) {
            return;
        }

        // 2. 检查节点数据
        if (node.getRawJson() == null) {
            return;
        }

        // 检查comboDegrade（检查最近的Page父节点）
        if (!getComboDegradeStatus(node)) {
            // This reverses the save condition: the cache is read only for a degraded page.
            return;
        }
        if (!isOverrideCdn(node.getRawJson())){
            return;
        }
        JSONObject nodeData = node.getRawJson().getJSONObject("data");
        if (nodeData == null || !nodeData.containsKey("nodeId")) {
            return;
        }

        // 3. 生成文件名
        String fileName = generateFileName(
                nodeData.getString("nodeId"),
                AppInfoProviderProxy.getCityId()
        );

        // 4. 读取缓存文件
        JSONObject rawJson = readNodeData(context, fileName);

        if (rawJson == null){
            return;
        }

        // 5. 验证缓存可用性
        if (rawJson.getJSONObject("data") != null &&
                rawJson.getJSONObject("data").containsKey("degrade")){
            // The expiry comes from the cached JSON, not the current node. Example:
            // clientCacheExpireTime 300 gives 300000 ms, so a copy saved at T is used up to
            // T+300000 and rejected after that. A missing value gives 0, which rejects any elapsed
            // time.
            long maxCacheTime = rawJson.getJSONObject("data")
                    .getJSONObject("degrade")
                    .getLongValue("clientCacheExpireTime") * 1000; // s转ms
            long cacheTime = AppEntry.getAbGroups().getLong(fileName,0L);
            // Without a recorded save time the copy's age is unknown, so it is not used.
            if (cacheTime == 0) {
                return;
            }
            long now = System.currentTimeMillis();
            if (now - cacheTime > maxCacheTime){
                return;
            }

        } else {
            return;
        }

        // 6. 设置缓存内容
        Node cachedNode = NodeParser.INSTANCE.parse(null, rawJson);
        // 深度替换 props
        if (cachedNode != null){
            List<Node> children = cachedNode.getChildren();
            if (children != null){
                for (Node child : children) {
                    // Children are re-parented onto the existing node, so it keeps its place in
                    // the tree while taking the cached content; only first-level children and the
                    // node itself get localCache "true".
                    child.setParent(node);
                    if (child.getData() != null){
                        child.getData().put("localCache","true");
                    }
                }
            }
            node.setChildren(cachedNode.getChildren());
            node.setData(cachedNode.getData());
            node.setType(cachedNode.getType());
            node.setCr(cachedNode.getCr());
            node.setConfig(cachedNode.getConfig());
            node.setRawJson(cachedNode.getRawJson());
            if (node.getData() != null){
                node.getData().put("localCache","true");
            }
        }

    }

    /**
     * 生成缓存文件名
     *
     * @param nodeId Node ID
     * @param cityId 城市ID
     * @return 完整的文件名
     */
    private static String generateFileName(String nodeId, String cityId) {
        // The name combines the prefix, node id and city id, so the cache is kept per node and per
        // city.
        String cityNum = cityId;
        return CacheKeyBuilder.join(CACHE_PREFIX, nodeId, "_", cityNum);
    }

    /**
     * 检查JSON数据的degrade配置
     * @param rawJson 节点原始数据
     * @return true表示允许使用客户端缓存
     */
    private static boolean isUseClientCache(JSONObject rawJson) {
        if (rawJson == null || !rawJson.containsKey("data")){
            return false;
        }
        JSONObject data = rawJson.getJSONObject("data");
        if (data == null || !data.containsKey("degrade")){
            return false;
        }
        JSONObject degrade = data.getJSONObject("degrade");
        if (degrade == null || !degrade.containsKey("useClientCache")){
            return false;
        }

        // Accepts Boolean true or a string that Boolean.parseBoolean reads as true, ignoring case;
        // numbers and other types give false.
        Object useClientCache = degrade.get("useClientCache");
        // 兼容Boolean和String两种类型
        if (Boolean.TRUE.equals(useClientCache)) {
            return true;
        } else if (useClientCache instanceof String) {
            return Boolean.parseBoolean((String) useClientCache);
        }

        return false;
    }

    /**
     * 检查JSON数据的degrade配置
     * @param rawJson 节点原始数据
     * @return true表示允许用客户端缓存覆盖CDN数据
     */
    private static boolean isOverrideCdn(JSONObject rawJson) {
        if (rawJson == null || !rawJson.containsKey("data")){
            return false;
        }
        JSONObject data = rawJson.getJSONObject("data");
        if (data == null || !data.containsKey("degrade")){
            return false;
        }
        JSONObject degrade = data.getJSONObject("degrade");
        if (degrade == null || !degrade.containsKey("overrideCdn")){
            return false;
        }

        // Same rule as isUseClientCache, applied to overrideCdn.
        Object overrideCdn = degrade.get("overrideCdn");
        // 兼容Boolean和String两种类型
        if (Boolean.TRUE.equals(overrideCdn)) {
            return true;
        } else if (overrideCdn instanceof String) {
            return Boolean.parseBoolean((String) overrideCdn);
        }

        return false;
    }

    /**
     * 从文件读取Node数据
     *
     * @param fileName 文件名
     * @return Node数据 or null
     */
    @Nullable
    private static JSONObject readNodeData(Context context,@NonNull String fileName) {
        if (context == null) {
            return null;
        }

        File cacheFile = new File(context.getFilesDir(), fileName);
        if (!cacheFile.exists()) {
            return null;
        }

        try (FileInputStream fis = new FileInputStream(cacheFile);
             BufferedReader reader = new BufferedReader(new InputStreamReader(fis))) {

            // Only the first line is parsed, matching the single line the writer produces. A
            // missing file, an empty file, a read error or a parse error all give null.
            String line = reader.readLine();
            if (line == null) {
                return null;
            }

            return JSON.parseObject(line);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Node缓存数据读取失败 - 文件: " + fileName, e);
            return null;
        }
    }

    private static void deleteCacheFiles(Context context) {
        try {
            File filesDir = context.getFilesDir();
            if (filesDir == null || !filesDir.exists()) {
                return;
            }

            // The prefix filter limits deletion to cache files in the shared files directory; each
            // delete result is ignored.
            File[] cacheFiles = filesDir.listFiles((dir, name) -> name.startsWith(CACHE_PREFIX));

            if (cacheFiles == null) {
                return;
            }

            for (File file : cacheFiles) {
                file.delete();
            }
        } catch (Exception e) {
            Log.e(TAG, "删除缓存文件失败", e);
        }
    }
}
