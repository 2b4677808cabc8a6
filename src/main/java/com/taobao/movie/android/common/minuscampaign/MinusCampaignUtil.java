package com.taobao.movie.android.common.minuscampaign;

import android.text.TextUtils;

import com.airbnb.lottie.LottieComposition;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.HashMap;
import java.util.Map;

public class MinusCampaignUtil {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Holds at most one composition, because putComposition empties the map before every insert.
     */
    private static Map<String, LottieComposition> compositionCache = new HashMap<>();

    public static LottieComposition getComposition(String url) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (LottieComposition) $surgeonFlag.surgeon$dispatch("1", new Object[]{url});
        }
        // A null or empty url returns null without a lookup.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return compositionCache.get(url);
    }

    public static void putComposition(String url, LottieComposition composition) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{url, composition});
            return;
        }
        // Clearing first keeps only the latest url. Putting a second url evicts the first, so
        // alternating urls never hit the cache.
        compositionCache.clear();
        compositionCache.put(url, composition);
    }

    public static void clearCache() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[0]);
            return;
        }
        compositionCache.clear();
    }
}
