/*
 * Static facade for preference reads and writes, forwarding each call to an implementation that
 * jOOR creates by class name on first use and then keeps in the shared static provider field.
 * Getters come in pairs: the plain ones fall back to fixed values (false, 0, null) and the
 * OrDefault ones fall back to their argument. The save methods return nothing, so a failed write
 * leaves the caller unaware, including a write where no implementation could be created. Every
 * Throwable is caught inside each method, so none reaches the caller.
 */
package com.youku.middlewareservice.provider.kvdata;

import android.content.SharedPreferences;

import org.joor.Reflect;

public class SPProviderProxy {

    // Implementation is instantiated reflectively on first use.
    private static SPProvider provider;

    public static boolean getBoolean(String key) {
        try {
            // A failed creation leaves provider null, so the next call of any method here tries
            // again.
            if (provider == null) {
                provider = Reflect.on("com.youku.middlewareservice_impl.provider.kvdata.SPProviderImpl").create().get();
            }
            return provider.getPreferenceBoolean(key);
        } catch (Throwable t) {
            t.toString();
        }
        // This false fallback matches a stored false; getBooleanOrDefault lets the caller choose a
        // value that can be told apart.
        return false;
    }

    public static boolean getBooleanOrDefault(String key, boolean def) {
        try {
            if (provider == null) {
                provider = Reflect.on("com.youku.middlewareservice_impl.provider.kvdata.SPProviderImpl").create().get();
            }
            return provider.getPreferenceBoolean(key, def);
        } catch (Throwable t) {
            t.toString();
        }
        // After a Throwable this returns def. The same holds below for getLongOrDefault and
        // getStringOrDefault.
        return def;
    }

    public static int getInt(String key) {
        try {
            if (provider == null) {
                provider = Reflect.on("com.youku.middlewareservice_impl.provider.kvdata.SPProviderImpl").create().get();
            }
            return provider.getPreferenceInt(key);
        } catch (Throwable t) {
            t.toString();
        }
        // 0 is returned both for a caught Throwable and whenever the provider itself returns 0.
        return 0;
    }

    public static long getLongOrDefault(String key, long def) {
        try {
            if (provider == null) {
                provider = Reflect.on("com.youku.middlewareservice_impl.provider.kvdata.SPProviderImpl").create().get();
            }
            return provider.getPreferenceLong(key, def);
        } catch (Throwable t) {
            t.toString();
        }
        return def;
    }

    public static String getString(String key) {
        try {
            if (provider == null) {
                provider = Reflect.on("com.youku.middlewareservice_impl.provider.kvdata.SPProviderImpl").create().get();
            }
            return provider.getPreferenceString(key);
        } catch (Throwable t) {
            t.toString();
        }
        // null here may come from the provider or from a caught Throwable.
        return null;
    }

    public static String getStringOrDefault(String key, String def) {
        try {
            if (provider == null) {
                provider = Reflect.on("com.youku.middlewareservice_impl.provider.kvdata.SPProviderImpl").create().get();
            }
            return provider.getPreferenceString(key, def);
        } catch (Throwable t) {
            t.toString();
        }
        return def;
    }

    public static SharedPreferences getSharedPreferences(String group) {
        try {
            if (provider == null) {
                provider = Reflect.on("com.youku.middlewareservice_impl.provider.kvdata.SPProviderImpl").create().get();
            }
            return provider.getSharedPreferences(group);
        } catch (Throwable t) {
            t.toString();
        }
        // Returns null when the provider cannot be created or throws, so callers must check before
        // using the SharedPreferences.
        return null;
    }

    public static void saveInt(String key, int value) {
        try {
            if (provider == null) {
                provider = Reflect.on("com.youku.middlewareservice_impl.provider.kvdata.SPProviderImpl").create().get();
            }
            // The call resolves to the savePreference overload that matches value's static int
            // type; saveLong, saveString and saveBoolean do the same for their own types.
            provider.savePreference(key, value);
        } catch (Throwable t) {
            // A failed save ends here, and the void return gives the caller no signal.
            t.toString();
        }
    }

    public static void saveLong(String key, long value) {
        try {
            if (provider == null) {
                provider = Reflect.on("com.youku.middlewareservice_impl.provider.kvdata.SPProviderImpl").create().get();
            }
            provider.savePreference(key, value);
        } catch (Throwable t) {
            t.toString();
        }
    }

    public static void saveString(String key, String value) {
        try {
            if (provider == null) {
                provider = Reflect.on("com.youku.middlewareservice_impl.provider.kvdata.SPProviderImpl").create().get();
            }
            provider.savePreference(key, value);
        } catch (Throwable t) {
            t.toString();
        }
    }

    public static void saveBoolean(String key, boolean value) {
        try {
            if (provider == null) {
                provider = Reflect.on("com.youku.middlewareservice_impl.provider.kvdata.SPProviderImpl").create().get();
            }
            provider.savePreference(key, value);
        } catch (Throwable t) {
            t.toString();
        }
    }
}
