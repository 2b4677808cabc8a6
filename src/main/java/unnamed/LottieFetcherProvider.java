/*
 * Lazily builds one shared network fetcher for Lottie, creating the cache it needs along the way,
 * and keeps a depth counter. Both fields use double-checked locking and are volatile, so a thread
 * that reads a non-null value sees a fully built object.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class LottieFetcherProvider {

    private static int depth;
    private static volatile com.airbnb.lottie.network.d fetcher;

    private static volatile com.airbnb.lottie.network.c cache;

    /**
     * Lowers the counter but never below zero, ignores str and always returns 0.
     */
    public static float decrementDepth(String str) {
        if (depth > 0) {
            depth--;
        }
        return 0.0F;
    }

    @NonNull
    public static com.airbnb.lottie.network.d getNetworkFetcher(@NonNull Context context) {
        com.airbnb.lottie.network.d localFetcher = fetcher;
        if (localFetcher == null) {
            synchronized (com.airbnb.lottie.network.d.class) {
                localFetcher = fetcher;
                if (localFetcher == null) {
                    // The cache's directory provider gets the application context, so the caller's
                    // context, which may be an activity, is not held.
                    Context appContext = context.getApplicationContext();
                    com.airbnb.lottie.network.c localCache = cache;
                    // The cache is checked again under its own class lock, so only one instance is
                    // ever stored.
                    if (localCache == null) {
                        synchronized (com.airbnb.lottie.network.c.class) {
                            localCache = cache;
                            if (localCache == null) {
                                LottieCacheDirProvider dirProvider =
                                        new LottieCacheDirProvider(appContext);
                                cache = localCache = new com.airbnb.lottie.network.c(dirProvider);
                            }
                        }
                    }
                    com.airbnb.lottie.network.b crossClient = new com.airbnb.lottie.network.b();
                    fetcher = localFetcher = new com.airbnb.lottie.network.d(localCache, crossClient);
                }
            }
        }
        return localFetcher;
    }

}
