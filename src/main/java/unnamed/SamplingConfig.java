/*
 * Decides per page name whether to sample, using a static whitelist and a static map of per-page
 * rates shared by all callers. Whitelisted pages are always sampled. Pages with a rate are sampled
 * at random against it, and all other pages are not.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SamplingConfig {
    /**
     * A list, so adding the same page twice stores it twice; contains finds it either way.
     */
    private static final List<String> whitelistPages = new ArrayList<>();
    private static final Map<String, Float> samplingRates = new HashMap<>();
    private static final Random random = new Random();

    public static void clearWhitelist() {
        SamplingConfig.whitelistPages.clear();
    }

    public static void clearSamplingRates() {
        SamplingConfig.samplingRates.clear();
    }

    public static boolean shouldSample(String pageName) {
        if (TextUtils.isEmpty(pageName)) {
            return false;
        }
        // The whitelist wins over any rate, and this path does not log.
        if (SamplingConfig.whitelistPages.contains(pageName)) {
            return true;
        }
        Float rate = (Float) SamplingConfig.samplingRates.get(pageName);
        boolean z;
        // A page with no rate is never sampled.
        if (rate == null) {
            z = false;
        } else {
            // nextFloat lies in [0, 1), so rate 0.3 samples about 30% of calls, rate 1 or more
            // always, and rate 0 or less never. All calls draw from one shared generator.
            z = SamplingConfig.random.nextFloat() < rate.floatValue();
            SamplingLogger.log("SamplingConfig", "pageName", pageName, "computeRandomResult", Boolean.valueOf(z));
        }
        return z;
    }

    public static void putSamplingRate(String pageName, float rate) {
        if (TextUtils.isEmpty(pageName)) {
            return;
        }
        // A later call for the same page replaces the earlier rate.
        SamplingConfig.samplingRates.put(pageName, Float.valueOf(rate));
    }

    public static void addWhitelistPage(String pageName) {
        if (TextUtils.isEmpty(pageName)) {
            return;
        }
        SamplingConfig.whitelistPages.add(pageName);
    }
}
