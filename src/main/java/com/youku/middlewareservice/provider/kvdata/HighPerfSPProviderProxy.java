/*
 * Static facade for category-scoped key-value reads and one long write, forwarding each call to an
 * implementation that jOOR creates by class name through its no-argument constructor. All five
 * methods share the one static provider field, so whichever runs first creates it and the rest
 * reuse it. Any Throwable is caught and turned into the caller's default, null or false, whether
 * the class is absent, the cast to HighPerfSPProvider fails or the provider itself throws.
 */
package com.youku.middlewareservice.provider.kvdata;

import org.joor.Reflect;

public class HighPerfSPProviderProxy {
    // Implementation is instantiated reflectively on first use.
    private static HighPerfSPProvider provider;

    public static boolean getBoolean(String cate, String key, boolean def) {
        try {
            // If creation throws, provider stays null, so each later call repeats the reflective
            // lookup instead of keeping the failure.
            if (provider == null) {
                provider = Reflect.on("com.youku.middlewareservice_impl.provider.kvdata.mmkv.HighPerfSPProviderImpl").create().get();
            }
            return provider.getBoolean(cate, key, def);
        } catch (Throwable t) {
            t.toString();
        }
        // Reached only after a Throwable; the result is the caller's default.
        return def;
    }

    public static int getInt(String cate, String key, int def) {
        try {
            if (provider == null) {
                provider = Reflect.on("com.youku.middlewareservice_impl.provider.kvdata.mmkv.HighPerfSPProviderImpl").create().get();
            }
            return provider.getInt(cate, key, def);
        } catch (Throwable t) {
            t.toString();
        }
        return def;
    }

    public static long getLong(String cate, String key, long def) {
        try {
            if (provider == null) {
                provider = Reflect.on("com.youku.middlewareservice_impl.provider.kvdata.mmkv.HighPerfSPProviderImpl").create().get();
            }
            return provider.getLong(cate, key, def);
        } catch (Throwable t) {
            t.toString();
        }
        return def;
    }

    public static String getString(String cate, String key) {
        try {
            if (provider == null) {
                provider = Reflect.on("com.youku.middlewareservice_impl.provider.kvdata.mmkv.HighPerfSPProviderImpl").create().get();
            }
            return provider.getString(cate, key);
        } catch (Throwable t) {
            t.toString();
        }
        // null here covers both a null from the provider and a caught Throwable, and callers
        // cannot tell the two apart.
        return null;
    }

    public static boolean putLong(String cate, String key, long value) {
        try {
            if (provider == null) {
                provider = Reflect.on("com.youku.middlewareservice_impl.provider.kvdata.mmkv.HighPerfSPProviderImpl").create().get();
            }
            return provider.putLong(cate, key, value);
        } catch (Throwable t) {
            t.toString();
        }
        // false likewise means either that the provider reported false or that no provider could
        // be reached.
        return false;
    }
}
