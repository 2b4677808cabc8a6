// Stand-in for the video ad SDK's player-ad manager (com.youku.xadsdk.playerad): no ads, so no ad parameters.
package com.youku.xadsdk.playerad;

import java.util.HashMap;
import java.util.Map;

public final class PlayerAdManager {
    public static Map<String, String> getAdRequestParams(int adSourceType) {
        return new HashMap<>();
    }
}
