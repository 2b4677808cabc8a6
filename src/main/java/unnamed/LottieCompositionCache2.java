/*
 * Static, single-entry cache of Lottie compositions keyed by string; when InstrumentAPI supports
 * an id, each method hands its call to surgeon$dispatch instead.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.HashMap;
import java.util.Map;

public class LottieCompositionCache2 {
    private static transient ISurgeon $surgeonFlag;
    private static Map<String, com.airbnb.lottie.LottieComposition> compositionCache = new HashMap();

    public static com.airbnb.lottie.LottieComposition getComposition(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (com.airbnb.lottie.LottieComposition) iSurgeon.surgeon$dispatch("1", new Object[]{str});
        }
        // A null or empty key short-circuits to null without touching the map.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return compositionCache.get(str);
    }

    public static void putComposition(String str, com.airbnb.lottie.LottieComposition composition) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{str, composition});
            return;
        }
        // Clearing before the put keeps at most one entry: after putComposition("a", x) then
        // putComposition("b", y), getComposition("a") returns null.
        compositionCache.clear();
        compositionCache.put(str, composition);
    }

    public static void clearCache() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[0]);
        } else {
            // Empties the map, so later lookups return null until the next put.
            compositionCache.clear();
        }
    }
}
