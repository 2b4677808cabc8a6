/*
 * Backs the H5 container's cache provider with the CacheStore singleton. remove reads the stored
 * value first so it can return it after deleting the key.
 */
package unnamed;

import com.alipay.mobile.nebula.provider.H5CacheProvider;

public class H5CacheProviderImpl implements H5CacheProvider {
    @Override
    public void set(String key, String value) {
        CacheStore.getInstance().putString2(key, value);
    }

    @Override
    public String get(String key) {
        return CacheStore.getInstance().getString(key);
    }

    @Override
    public String remove(String key) {
        String result = get(key);
        CacheStore.getInstance().remove2(key);
        return result;
    }

    @Override
    public boolean has(String s) {
        return false;
    }

}
