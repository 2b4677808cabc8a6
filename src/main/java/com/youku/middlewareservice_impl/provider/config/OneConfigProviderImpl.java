/*
 * Implements the config provider by handing most lookups, the namespace check and listener
 * registration to the object returned by k.a(). Each typed getter fetches the value as a string,
 * passing the default in string form as the fallback, then parses it. The getters return the
 * caller's default when the result is empty or fails to parse. Listener registration wraps the
 * caller's listener in an adapter that forwards updates.
 */
package com.youku.middlewareservice_impl.provider.config;

import android.text.TextUtils;

import com.taobao.orange.OConfigListener;
import com.taobao.orange.k;
import com.youku.middlewareservice.provider.config.OneConfigProvider;

import java.util.Map;

/**
 * Description : 配置中台能力 <br>
 */
public class OneConfigProviderImpl implements OneConfigProvider {

    /**
     * Guards initOrange so its body runs at most once per instance.
     */
    private boolean isInit = false;

    public OneConfigProviderImpl() {
        initOrange();
    }

    private void initOrange() {
        if (isInit) {
            return;
        }
        isInit = true;
    }

    @Override
    public String getConfig(String namespace, String key, String defaultValue) {
        return k.a().a(namespace,key,defaultValue);

    }

    @Override
    public int getConfig(String namespace, String key, int defaultValue) {
        // The default goes in as text, e.g. 5 as "5"; an empty result still falls back to the int
        // default below.
        String config = k.a().a(namespace,key,String.valueOf(defaultValue));
        if (TextUtils.isEmpty(config)) {
            return defaultValue;
        }
        try {
            // Non-numeric or out-of-range text such as "abc" or "9999999999" throws
            // NumberFormatException, caught here to return the default.
            return Integer.valueOf(config);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    @Override
    public boolean getConfig(String namespace, String key, boolean defaultValue) {
        String config = k.a().a(namespace,key,String.valueOf(defaultValue));
        if (TextUtils.isEmpty(config)) {
            return defaultValue;
        }
        try {
            // Boolean.valueOf never throws: any text other than "true" (case ignored), e.g. "yes",
            // yields false rather than the default.
            return Boolean.valueOf(config);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    @Override
    public Object getConfig(String namespace, String key, Object defaultValue) {
        // A null default becomes the text "null" here; any non-empty result is returned as a
        // String, not converted to the default's type.
        String config = k.a().a(namespace,key,String.valueOf(defaultValue));
        if (TextUtils.isEmpty(config)) {
            return defaultValue;
        }
        return config;
    }

    @Override
    public boolean containsNamespace(String namespace) {
        // True only when the namespace lookup returns a non-null map.
        return k.a().a(namespace) == null ? false : true ;
    }

    @Override
    public String[] getAllNamespaces() {
        return new String[0];
    }

    @Override
    public Map<String, String> getConfigs(String namespace) {
        return k.a().a(namespace);
    }

    @Override
    public boolean registerListener(final String namespace, final IConfigUpdateListener listener) {
        k.a().a(new String[]{namespace}, new OConfigListener() {
            @Override
            public void onConfigUpdate(String updatedNamespace, Map<String, String> configs) {
                // Reports the namespace the listener was registered for
                listener.onConfigUpdate(namespace,configs);
            }
        }, true);
        // Reports success without checking any result from the registration call.
        return true;
    }

    @Override
    public boolean unregisterListener(String namespace, IConfigUpdateListener listener) {
        k.a().a(new String[]{namespace});
        return true;
    }
}
