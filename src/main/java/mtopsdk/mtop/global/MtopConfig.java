package mtopsdk.mtop.global;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import mtopsdk.mtop.domain.EnvModeEnum;

/** The settings of one Mtop instance. */
public class MtopConfig {
    public final String instanceId;
    public volatile Context context;
    public volatile EnvModeEnum envMode = EnvModeEnum.ONLINE;
    public volatile String ttid;
    public volatile String appKey;
    public volatile String appVersion;
    public volatile String utdid;
    public volatile int onlineAppKeyIndex;
    public volatile int dailyAppkeyIndex;
    public volatile String xOrangeQ;
    public final MtopDomain mtopDomain = new MtopDomain();
    /** Extra values by kind, e.g. kind "HEADER" holds headers sent with every call. */
    public final Map<String, Map<String, String>> mtopGlobalParams = new ConcurrentHashMap<String, Map<String, String>>();

    /**
     * A gateway that answers in this process: the class that the system property "mtopsdk.gateway"
     * names, if any (else calls go out over HTTP). When set, every instance's calls go to it
     * instead of a gateway host.
     */
    public static volatile Gateway inProcessGateway = gatewayFromSetting();

    private static Gateway gatewayFromSetting() {
        String name = System.getProperty("mtopsdk.gateway");
        if (name == null || name.length() == 0) {
            return null;
        }
        try {
            return (Gateway) Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("mtopsdk.gateway names no usable gateway: " + name, e);
        }
    }

    /** Answers one call: the api, its version and its parameters ("data" holds the JSON). */
    public interface Gateway {
        byte[] answer(String api, String version, Map<String, String> params);
    }

    public MtopConfig(String instanceId) {
        this.instanceId = instanceId;
    }

    /** The gateway host of each environment; none is known until one is set. */
    public static class MtopDomain {
        private final Map<EnvModeEnum, String> domains = new HashMap<EnvModeEnum, String>();

        public synchronized String getDomain(EnvModeEnum envMode) {
            return domains.get(envMode);
        }

        public synchronized void updateDomain(EnvModeEnum envMode, String domain) {
            if (envMode != null) {
                domains.put(envMode, domain);
            }
        }
    }
}
