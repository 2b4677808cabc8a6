/*
 * Decides whether a score passes, with 50 as the inclusive threshold, unless the static hook
 * handles the call.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ScoreChecker {
    private static transient ISurgeon $surgeonFlag;

    public static boolean isScoreQualified(int score) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{score});
        }
        // 50 passes and 49 fails; any negative score fails.
        if (score >= 50) {
            return true;
        } else {
            return false;
        }
    }
}
