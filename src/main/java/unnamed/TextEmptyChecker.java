/*
 * Returns whether text is null or empty, unless the ISurgeon hook handles id "2" and gives the
 * answer.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class TextEmptyChecker {
    private static transient ISurgeon $surgeonFlag;

    public static boolean isNullOrEmpty(String text) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{text});
        }
        return (text == null || text.isEmpty());
    }
}
