/*
 * Process-wide LRU cache of Lottie compositions by string key, holding at most 20 entries and
 * evicting the least recently used first.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.collection.LruCache;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public class LottieCompositionCache {
    private static final LottieCompositionCache instance = new LottieCompositionCache();
    private final LruCache<String, com.airbnb.lottie.LottieComposition> cache = new LruCache<>(20);

    public static LottieCompositionCache getInstance() {
        return instance;
    }

    // Package-visible so tests can build a separate cache; other code shares getInstance().
    @VisibleForTesting
    LottieCompositionCache() {
    }

    @Nullable
    public com.airbnb.lottie.LottieComposition get(@Nullable String key) {
        // androidx LruCache throws on null keys, so a null key returns null here and is skipped by
        // put.
        if (key == null) {
            return null;
        }
        return this.cache.get(key);
    }

    public void put(@Nullable String key, com.airbnb.lottie.LottieComposition value) {
        if (key != null) {
            this.cache.put(key, value);
        }
    }
}
