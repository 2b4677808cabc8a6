/*
 * Turns a numeric rating into a Chinese text label, using bands two points wide.
 */
package cn.ixtanix.commonbusiness.util;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class CommentUtil {
    private static transient ISurgeon $surgeonFlag;

    public static String getRatingLabel(float rating) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{rating});
        }
        // Exactly 0 gives an empty label, and each band includes its upper bound: 2.0 gives 不推荐,
        // 2.5 gives 较差, and 8.01 gives 极好. Negative ratings fall in the first band.
        if (rating == 0) {
            return "";
        } else if (rating <= 2) {
            return "不推荐";
        } else if (rating <= 4) {
            return "较差";
        } else if (rating <= 6) {
            return "一般";
        } else if (rating <= 8) {
            return "推荐";
        } else {
            return "极好";
        }
    }
}
