/*
 * Domain resolver built on BaseResolver, handing out one instance through getInstance. resolve
 * first offers its arguments to the static dispatcher, then maps the JSON config onto DomainConfig
 * with fastjson.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.Objects;

/**
 * 网络库域名服务
 */
public class NtkDomainResolver extends BaseResolver {
    public static class DomainConfig {
    }

    private static transient ISurgeon $surgeonFlag;
    private static class Holder{
        /**
         * The holder class is loaded on the first getInstance call, which creates the instance
         * once.
         */
        private static final NtkDomainResolver INSTANCE = new NtkDomainResolver();
    }

    public static NtkDomainResolver getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (NtkDomainResolver) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        return Holder.INSTANCE;
    }

    /**
     * The constructor is private, so instances come only through getInstance.
     */
    private NtkDomainResolver() {
    }

    public void resolve(final SpeedTestInfo speedTestInfo, JSONObject config, final CompletionListener completionListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, speedTestInfo, config, completionListener});
            return;
        }
        final DomainConfig domainConfig = JSON.toJavaObject(config, DomainConfig.class);
        // A null conversion result ends the call without touching the listener.
        if (domainConfig == null) {
            return;
        }

        if (TextUtils.isEmpty(null)) {
            Objects.requireNonNull((DomainSource) completionListener.resolveDomain);
            if (TextUtils.isEmpty(null)) {
                CommonUtils2.logDebug("ntk_implementer", "empty resolve domain, stop.");
                return;
            }
            Objects.requireNonNull((DomainSource) completionListener.resolveDomain);
        }
        throw null;
    }


}
