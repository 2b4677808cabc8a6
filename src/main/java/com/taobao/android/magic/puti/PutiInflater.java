package com.taobao.android.magic.puti;

import android.content.Context;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public abstract class PutiInflater {

    /**
     * Cache puti inflater.
     * key: context hash code
     * value: puti inflater
     */
    private static LruCache<Integer, WeakReference<PutiInflater>> inflaterCache = new LruCache(8);

    private static boolean initialized = false;

    public static PutiInflater getInflater(Context context) {
        // On the first call only, the system is initialized with the application context.
        if (!initialized) {
            synchronized (PutiInflater.class) {
                if (!initialized) {
                    PutiSystem.init(context.getApplicationContext());
                    initialized = true;
                }
            }
        }

        // The key is the context's hashCode, and at most 8 entries are kept.
        int contextId = context.hashCode();
        PutiInflater inflater = null;
        WeakReference<PutiInflater> cacheRef = inflaterCache.get(contextId);
        if (cacheRef != null) {
            //get inflater from cache if it exists.
            inflater = cacheRef.get();
        }
        // Entries are weak, so a collected inflater is rebuilt here.
        if (inflater == null) { //create new inflater
            inflater = PutiSystem.createInflater(context);
            inflaterCache.put(contextId, new WeakReference(inflater));
        }
        return inflater;
    }

    public abstract View inflate2(byte[] templateData, ViewGroup root);
}
