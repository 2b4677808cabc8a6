package unnamed;

import com.taobao.movie.android.common.minuscampaign.MinusCampaignUtil;

/**
 * The in-memory caches dropped when the user quits from the main page: the campaign animations
 * (MinusCampaignUtil).
 */
public final class MemoryCacheManager {

    public static final MemoryCacheManager INSTANCE = new MemoryCacheManager();

    private MemoryCacheManager() {
    }

    public void clearCache() {
        MinusCampaignUtil.clearCache();
    }
}
