// Stand-in for the on-device AI kit's key-value store (com.tmall.android.dai): a memory layer and a disk layer kept in memory for this process.
package com.tmall.android.dai;

import java.util.concurrent.ConcurrentHashMap;

public final class DAIKVStoreage {
    private static final ConcurrentHashMap<String, String> MEMORY = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<String, String> DISK = new ConcurrentHashMap<>();

    private static String key(String namespace, String key) {
        return namespace + "\u0000" + key;
    }

    public static String getDiskValue(String namespace, String key) {
        return DISK.get(key(namespace, key));
    }

    public static void putToMemory(String namespace, String key, String value) {
        if (value == null) {
            MEMORY.remove(key(namespace, key));
        } else {
            MEMORY.put(key(namespace, key), value);
        }
    }
}
