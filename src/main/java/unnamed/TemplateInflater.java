/*
 * Hands out one inflater per context. The first call runs the factory setup; after that, instances
 * are looked up by the context's hash code in an 8-entry LRU of weak references. A cleared or
 * evicted entry makes ViewEngineFactory build a fresh engine, so a context gets the same inflater
 * back only while something else still references it.
 */
package unnamed;

import android.content.Context;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * 模板渲染器
 */
public abstract class TemplateInflater {

    private static boolean initialized = false;
    private static LruCache<Integer, WeakReference<TemplateInflater>> instanceCache = new LruCache<>(8);

    public static TemplateInflater getInstance(Context context) {
        if (!initialized) {
            synchronized (TemplateInflater.class) {
                if (!initialized) {
                    ViewEngineFactory.init(context.getApplicationContext());
                    initialized = true;
                }
            }
        }
        int contextHash = context.hashCode();
        WeakReference<TemplateInflater> reference = instanceCache.get(contextHash);
        TemplateInflater instance = null;
        if (reference != null) {
            instance = reference.get();
        }
        if (instance == null) {
            instance =  ViewEngineFactory.createEngine(context);
            instanceCache.put(contextHash, new WeakReference<>(instance));
        }
        return instance;
    }

    public abstract View inflate(byte[] data, ViewGroup parent);
}
