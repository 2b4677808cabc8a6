/*
 * Loads a component config file once per path, parses it with fastjson and caches its components
 * in a SparseArray keyed by component type. getComponentConfigs answers from the cache when it
 * can; otherwise it reads the raw resource or asset through read, parses it and stores the result.
 * Failures are not cached, so a missing file is read again on every call.
 */
package com.youku.arch.v3.view.config;

import android.content.Context;
import android.net.Uri;
import android.util.SparseArray;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads component config files and keeps them by path. A path names a raw resource
 * ("android.resource://<any>/raw/<name>" or "://<module>/raw/<name>") or an asset ("<name>" or "assets://<name>").
 */
public class ComponentConfigManager {

    private static volatile ComponentConfigManager sInstance;

    /**
     * Guarded by the synchronized getComponentConfigs, as HashMap has no locking of its own.
     */
    private final Map<String, SparseArray<ComponentConfigBean.ComponentBean>> mConfigs = new HashMap<>();

    public static ComponentConfigManager getInstance() {
        // Double-checked creation: the volatile field lets the unlocked read see a fully built
        // instance.
        if (sInstance == null) {
            synchronized (ComponentConfigManager.class) {
                if (sInstance == null) {
                    sInstance = new ComponentConfigManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * The components of the file by type, or null when the file is missing or unreadable.
     */
    public synchronized SparseArray<ComponentConfigBean.ComponentBean> getComponentConfigs(Context context, String path) {
        if (context == null || path == null) {
            return null;
        }
        SparseArray<ComponentConfigBean.ComponentBean> configs = mConfigs.get(path);
        if (configs != null) {
            return configs;
        }
        String json = read(context, path);
        if (json == null) {
            return null;
        }
        ComponentConfigBean bean;
        try {
            bean = JSON.parseObject(json, ComponentConfigBean.class);
        } catch (Exception e) {
            return null;
        }
        configs = new SparseArray<>();
        if (bean != null && bean.getComponents() != null) {
            for (ComponentConfigBean.ComponentBean component : bean.getComponents()) {
                // A later component with the same type replaces the earlier one. A file whose
                // component list is null or absent is cached as an empty array.
                configs.put(component.getType(), component);
            }
        }
        mConfigs.put(path, configs);
        return configs;
    }

    private static String read(Context context, String path) {
        InputStream in = null;
        try {
            if (path.startsWith("android.resource://") || path.startsWith("://")) {
                String name = Uri.parse(path).getLastPathSegment();
                int id = context.getResources().getIdentifier(name, "raw", context.getPackageName());
                if (id == 0) {
                    return null;
                }
                in = context.getResources().openRawResource(id);
            } else {
                in = context.getAssets().open(path.startsWith("assets://") ? path.substring(9) : path);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // Decodes the whole stream as UTF-8. Any lookup or I/O exception makes read answer
            // null, which the caller passes on without caching.
            return out.toString("UTF-8");
        } catch (Exception e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
