package unnamed;

import com.taobao.movie.android.app.ui.common.DiscoveryGuideUtil;

/**
 * Work the main page does once it is idle, so that later screens open without waiting: the
 * discovery guide's image is fetched ahead (DiscoveryGuideUtil).
 */
public final class HomeWarmupHelper {

    private HomeWarmupHelper() {
    }

    public static void warmUp() {
        DiscoveryGuideUtil.preloadGuideImage();
    }
}
