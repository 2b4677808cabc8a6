// Stand-in for the video ad SDK's pre-roll parser (com.youku.xadsdk.base.util): no ads are served, so nothing is parsed (the result type is the caller's ad model).
package com.youku.xadsdk.base.util;

import java.util.Map;

public final class PreAdUtils {
    public static <T> T parseAd(String adString, boolean canAdLoadPlayInfo, int position, Map<String, String> containerParams) {
        return null;
    }
}
