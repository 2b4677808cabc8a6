/*
 * Backs Nebula's H5 cache provider with the app's MovieCacheSet singleton, forwarding each string
 * set, get, contains check and removal to it.
 */
package com.taobao.movie.android.common.h5nebula.global.provider;

import com.alipay.mobile.nebula.provider.H5CacheProvider;
import com.taobao.movie.android.utils.MovieCacheSet;

public class NebulaCacheProviderImpl implements H5CacheProvider {

    @Override
    public void set(String s, String s2) {
        MovieCacheSet.getInstance().putString(s, s2);
    }

    @Override
    public String get(String s) {
        return MovieCacheSet.getInstance().getString(s);
    }

    @Override
    public String remove(String key) {
        // The value is read before the key is removed so the removed value can be returned to the
        // caller.
        String value = get(key);
        MovieCacheSet.getInstance().removeKey(key);
        return value;
    }

    @Override
    public boolean has(String s) {
        return MovieCacheSet.getInstance().containsKey(s);
    }

}
