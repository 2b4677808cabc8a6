// Stand-in for a key-value cache library (no package registry serves it): keeps entries in memory for the life of the process.
package com.taobao.nbcache;

import android.content.Context;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MultiNBCache {
    private static final Map<String, Map<String, byte[]>> BLOCKS = new ConcurrentHashMap<>();
    private static final Map<String, ConfigObject> CONFIGS = new ConcurrentHashMap<>();
    private static volatile boolean inited;

    public static boolean init(String path, Context context) {
        inited = true;
        return true;
    }

    public static boolean isInited() {
        return inited;
    }

    public static byte[] read(String block, String key) {
        Map<String, byte[]> entries = BLOCKS.get(block);
        return entries == null || key == null ? null : entries.get(key);
    }

    public static boolean write(String block, String key, byte[] value, boolean compress, int expire) {
        if (block == null || key == null || value == null) {
            return false;
        }
        BLOCKS.computeIfAbsent(block, b -> new ConcurrentHashMap<>()).put(key, value);
        return true;
    }

    public static boolean remove(String block, String key) {
        Map<String, byte[]> entries = BLOCKS.get(block);
        return entries != null && key != null && entries.remove(key) != null;
    }

    public static boolean removeBlock(String block) {
        return block != null && BLOCKS.remove(block) != null;
    }

    public static boolean setBlockConfig(String block, ConfigObject config) {
        if (block == null || config == null) {
            return false;
        }
        CONFIGS.put(block, config);
        return true;
    }
}
