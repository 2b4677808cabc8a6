/*
 * Returns a fixed page-name string, unless an installed ISurgeon hook that supports dispatch key
 * "1" supplies a replacement result.
 */
package cn.ixtanix.rank.view;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.NotNull;

public final class WantSeeTipsKt {

    private static transient ISurgeon $surgeonFlag;

    @NotNull
    public static final String getWantedPage() {
        // The field is read once, so the support check and the dispatch use the same hook object.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        return "WantedPage";
    }
}
