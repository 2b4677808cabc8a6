/*
 * Fetches the player-pool whitelist switch from ConfigFetcher on first use and caches it in
 * cachedSwitch. It reports enabled only when the value is "1", which is also the fetch default.
 */
package unnamed;

import com.youku.media.arch.instruments.ConfigFetcher;

public class PoolWhitelist {
    public static String cachedSwitch = "";
    public static boolean isPoolWhitelistEnabled() {
        if ("".equals(cachedSwitch)) {
            cachedSwitch = ConfigFetcher.getInstance().getConfig("youku_alixplayerpool_config", "enable_pool_whitelist", "1");
        }
        return cachedSwitch.equals("1");
    }
}
