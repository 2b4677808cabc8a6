/*
 * Keeps one MtopConfig per instance id in a process-wide map and creates it on first use.
 * Mtop.instance takes its config from getMtopConfigByID, so values set here before an instance
 * exists are found there. A null id means INNER in every setter.
 */
package mtopsdk.mtop.intf;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import mtopsdk.mtop.global.MtopConfig;

/** Settings given before an Mtop instance is created; each is kept in that instance's config. */
public class MtopSetting {
    static final String DEFAULT_INSTANCE_ID = Mtop.Id.INNER;

    private static final Map<String, MtopConfig> CONFIGS = new ConcurrentHashMap<String, MtopConfig>();

    static MtopConfig getMtopConfigByID(String instanceId) {
        // Unlike Mtop.instance, only null maps to INNER here; an empty id gets a config of its
        // own.
        String id = instanceId == null ? DEFAULT_INSTANCE_ID : instanceId;
        MtopConfig config = CONFIGS.get(id);
        if (config == null) {
            // Checked again under the class lock so concurrent first calls for one id share a
            // single config.
            synchronized (MtopSetting.class) {
                config = CONFIGS.get(id);
                if (config == null) {
                    config = new MtopConfig(id);
                    CONFIGS.put(id, config);
                }
            }
        }
        return config;
    }

    public static void setAppKeyIndex(int onlineIndex, int dailyIndex) {
        setAppKeyIndex(null, onlineIndex, dailyIndex);
    }

    public static void setAppKeyIndex(String instanceId, int onlineIndex, int dailyIndex) {
        MtopConfig config = getMtopConfigByID(instanceId);
        config.onlineAppKeyIndex = onlineIndex;
        config.dailyAppkeyIndex = dailyIndex;
    }

    public static void setAppVersion(String appVersion) {
        setAppVersion(null, appVersion);
    }

    public static void setAppVersion(String instanceId, String appVersion) {
        getMtopConfigByID(instanceId).appVersion = appVersion;
    }

    /** Stores a value of a kind for every call of the instance, e.g. kind "HEADER" for a request header. */
    public static void setParam(String instanceId, String kind, String key, String value) {
        // A null kind or key stores nothing.
        if (kind == null || key == null) {
            return;
        }
        MtopConfig config = getMtopConfigByID(instanceId);
        Map<String, String> params = config.mtopGlobalParams.get(kind);
        // A kind's map is made when its first value arrives.
        if (params == null) {
            params = new ConcurrentHashMap<String, String>();
            config.mtopGlobalParams.put(kind, params);
        }
        // A null value removes the key instead, since ConcurrentHashMap rejects null values.
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
    }

    public static void setXOrangeQ(String xOrangeQ) {
        setXOrangeQ(null, xOrangeQ);
    }

    public static void setXOrangeQ(String instanceId, String xOrangeQ) {
        getMtopConfigByID(instanceId).xOrangeQ = xOrangeQ;
    }
}
