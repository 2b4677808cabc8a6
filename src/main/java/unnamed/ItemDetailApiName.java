/*
 * Returns a fixed item-detail API name string. When InstrumentAPI.support accepts key "1", it
 * returns whatever surgeon$dispatch gives instead.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ItemDetailApiName {
    private static transient ISurgeon $surgeonFlag;

    public static String getApiName() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        return "mtop.damai.item.detail.getdetail.1.0";
    }
}
