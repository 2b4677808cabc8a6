/*
 * Holds a public counter starting at zero; refresh runs no code of its own and only forwards the
 * call through $surgeonFlag when InstrumentAPI.support accepts key "1".
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class NewSkuData {
    private static transient ISurgeon $surgeonFlag;
    public int counter = 0;

    public void refresh() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
        }
    }
}
