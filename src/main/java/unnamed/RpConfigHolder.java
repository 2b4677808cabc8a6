/*
 * Holder for real-identity setup. It has public fields for the biz entry, config and module, plus
 * a list of component entries that each pair a name with a RealIdentityJsApi subclass. The shared
 * instance is created when the nested holder class is first used.
 */
package unnamed;

import com.alibaba.security.realidentity.biz.config.RPBizConfig;

import java.util.ArrayList;
import java.util.List;

import rpsdk.core.internal.biz.entry.impl.BizEntry;
import rpsdk.core.internal.biz.module.common.BizModule;

public class RpConfigHolder {
    public BizEntry bizEntry;
    public RPBizConfig bizConfig;
    public BizModule bizModule;
    public final List<ComponentEntry> entries = new ArrayList();

    public class ComponentEntry {
        public String name;
        public Class<? extends RealIdentityJsApi> type;

        public ComponentEntry(String str, Class<? extends RealIdentityJsApi> cls) {
            this.name = str;
            this.type = cls;
        }
    }

    public static final class SingletonHolder {
        public static final RpConfigHolder INSTANCE = new RpConfigHolder(null);
    }

    public RpConfigHolder(RpConfigBuilder rpConfigBuilder) {
    }
}
