/*
 * Lazily creates and keeps one cache module per protocol byte. A concurrent map holds them, and
 * putIfAbsent keeps the first module stored, so callers racing on the same protocol share one
 * instance.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.efs.sdk.base.core.store.e;

import java.util.concurrent.ConcurrentHashMap;

public final class CacheRegistry {
    private ConcurrentHashMap<Byte, e> caches = new ConcurrentHashMap<>();

    @Nullable
    public final e getCache(byte protocol) {
        if (!caches.containsKey(protocol)) {
            switch (protocol) {
                case 0x01:
                    caches.putIfAbsent(protocol, new MemoryCacheModule());
                    break;
                case 0x02:
                    caches.putIfAbsent(protocol, new DefaultCacheModule());
                    break;
                // Unknown protocols are logged and nothing is stored, so getCache returns null for
                // them.
                default:
                    WpkLog.logInfo("WPK.Cache", "Cache module not support protocol " + protocol);
            }
        }
        return caches.get(protocol);
    }
}
