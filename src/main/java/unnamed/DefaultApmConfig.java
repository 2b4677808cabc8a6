/*
 * An APM configuration that looks nothing up. getStringConf returns the supplied default str2,
 * unless $surgeonFlag supports key "1" and dispatches a replacement value.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.youku.arch.apm.core.ApmConfig;

public class DefaultApmConfig implements ApmConfig {
    private static transient ISurgeon $surgeonFlag;

    public String getStringConf(String str, String str2) {
        return InstrumentAPI.support($surgeonFlag, "1") ? (String) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, str, str2}) : str2;
    }
}
