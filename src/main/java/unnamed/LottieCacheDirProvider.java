/*
 * Gives Lottie's network loader a cache folder named "lottie_network_cache", placed inside the app
 * cache directory of the held context.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.airbnb.lottie.network.LottieNetworkCacheProvider;

import java.io.File;

class LottieCacheDirProvider implements LottieNetworkCacheProvider {
    final Context context;

    LottieCacheDirProvider(Context context2) {
        this.context = context2;
    }

    @Override // com.airbnb.lottie.network.LottieNetworkCacheProvider
    @NonNull
    public File getCacheDir() {
        // Builds a new File on each call and does not create the folder.
        return new File(this.context.getCacheDir(), "lottie_network_cache");
    }
}
