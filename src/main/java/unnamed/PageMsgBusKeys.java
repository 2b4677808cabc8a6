/*
 * Builds a page message-bus key by prefixing the business code with "page_inner_msgbus@", unless
 * an installed ISurgeon patch supplies the key instead.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class PageMsgBusKeys {
    private static transient ISurgeon $surgeonFlag;

    public static String pageMsgBusKey(String bizCode) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{bizCode});
        }
        return StringConcatUtils.concat("page_inner_msgbus@", bizCode);
    }
}
