/*
 * Singleton that collects candidate IP addresses from the connection strategy list and passes them
 * to the NTK inspector for resolution tests. getInstance returns the holder instance unless the
 * patch hook supplies one. resolveDomains parses the config and checks the callback's options. It
 * then filters the strategies and passes the addresses, with a parallel array of type flags, to
 * inspect_ext_resolve.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.youku.arch.ntk.NtkWrapper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Objects;

public class NtkResolver extends BaseResolver {
    private static transient ISurgeon $surgeonFlag;

    public static class ResolveConfig {
    }

    public static NtkResolver getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (NtkResolver) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        return SingletonHolder.INSTANCE;
    }

    private NtkResolver() {
    }

    /**
     * The holder class is initialized on first access, so the instance is created once, lazily,
     * and with thread safety provided by class initialization.
     */
    private static class SingletonHolder {
        private static final NtkResolver INSTANCE = new NtkResolver();
    }

    public void resolveDomains(SpeedTestInfo info, JSONObject configJson, CompletionListener callback) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, info, configJson, callback});
            return;
        }
        ResolveConfig config = JSON.toJavaObject(configJson, ResolveConfig.class);
        // A config that converts to null ends the call without notifying the callback.
        if (config == null) {
            return;
        }

        if (TextUtils.isEmpty(null)) {
            // Throws NullPointerException when callback.options is null, and ClassCastException
            // when it is not an NtkOptions.
            Objects.requireNonNull((NtkOptions) callback.options);
            if (TextUtils.isEmpty(null)) {
                CommonUtils2.logDebug("ntk_implementer", "empty resolve domain, stop.");
                return;
            }
            Objects.requireNonNull((NtkOptions) callback.options);
        }


        try {
            LinkedList<String> ipsToInspect = new LinkedList<>();
            LinkedList<Integer> flags = new LinkedList<>();
            ArrayList<NetworkAssistApi2.ConnStrategyEntry> strategies = NetworkAssistApi2.listStrategies(null);
            if (strategies == null || strategies.size() <= 0) {
                return;
            }
            for (NetworkAssistApi2.ConnStrategyEntry entry : strategies) {
                if (entry.isNonHttp()) {
                    continue;
                }
                if (entry.getPort() == 80) {
                    String ip = entry.getIp();
                    if (!TextUtils.isEmpty(ip)) {
                        ipsToInspect.add(entry.getIp());
                        if (ip.contains(".")) {
                            flags.add(0);
                        } else {
                            flags.add(1);
                        }
                    }
                }
            }

            // flags is filled in step with ipsToInspect, so index i of iFlags describes address i
            // passed to the inspector.
            int[] iFlags = new int[flags.size()];
            for (int i = 0; i < flags.size(); i++) {
                iFlags[i] = flags.get(i);
            }

            NtkWrapper.a().inspect_ext_resolve(info, null, ipsToInspect.toArray(new String[0]), iFlags, 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
