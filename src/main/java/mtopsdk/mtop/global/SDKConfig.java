/*
 * Holds one shared set of process-wide settings: context, environment mode, app key and version,
 * ttid, utdid, API and user units, and a root directory for saved files. Callers reach it through
 * getInstance and read or write single values. Each setter returns the same object, so setup can
 * be chained in one expression. Environment mode starts as ONLINE, and every other field stays
 * null until it is set.
 */
package mtopsdk.mtop.global;

import android.content.Context;

import mtopsdk.mtop.domain.EnvModeEnum;

/** Process-wide values of the mtop sdk, filled in when the default Mtop instance is set up. */
public class SDKConfig {
    /**
     * Created eagerly when the class loads, so getInstance always returns this same object and
     * needs no locking.
     */
    private static final SDKConfig INSTANCE = new SDKConfig();

    /**
     * Volatile makes each write visible to reads on other threads. It does not make a group of
     * writes atomic, so a reader may see some values updated and others not yet.
     */
    private volatile Context globalContext;
    /**
     * Any read before setup gets ONLINE rather than null.
     */
    private volatile EnvModeEnum globalEnvMode = EnvModeEnum.ONLINE;
    private volatile String globalAppKey;
    private volatile String globalAppVersion;
    private volatile String globalTtid;
    private volatile String globalUtdid;
    private volatile String globalApiUnit;
    private volatile String globalUserUnit;
    private volatile String globalSaveFileRootDir;

    public static SDKConfig getInstance() {
        return INSTANCE;
    }

    public Context getGlobalContext() {
        return globalContext;
    }

    /**
     * No null check is made here or in any other setter, so null can be stored and will be
     * returned by the matching getter.
     */
    public SDKConfig setGlobalContext(Context context) {
        this.globalContext = context;
        return this;
    }

    public EnvModeEnum getGlobalEnvMode() {
        return globalEnvMode;
    }

    public SDKConfig setGlobalEnvMode(EnvModeEnum envMode) {
        this.globalEnvMode = envMode;
        return this;
    }

    public String getGlobalAppKey() {
        return globalAppKey;
    }

    public SDKConfig setGlobalAppKey(String appKey) {
        this.globalAppKey = appKey;
        return this;
    }

    public String getGlobalAppVersion() {
        return globalAppVersion;
    }

    public SDKConfig setGlobalAppVersion(String appVersion) {
        this.globalAppVersion = appVersion;
        return this;
    }

    public String getGlobalTtid() {
        return globalTtid;
    }

    public SDKConfig setGlobalTtid(String ttid) {
        this.globalTtid = ttid;
        return this;
    }

    public String getGlobalUtdid() {
        return globalUtdid;
    }

    public SDKConfig setGlobalUtdid(String utdid) {
        this.globalUtdid = utdid;
        return this;
    }

    public String getGlobalApiUnit() {
        return globalApiUnit;
    }

    public SDKConfig setGlobalApiUnit(String apiUnit) {
        this.globalApiUnit = apiUnit;
        return this;
    }

    public String getGlobalUserUnit() {
        return globalUserUnit;
    }

    public SDKConfig setGlobalUserUnit(String userUnit) {
        this.globalUserUnit = userUnit;
        return this;
    }

    public String getGlobalSaveFileRootDir() {
        return globalSaveFileRootDir;
    }

    public SDKConfig setGlobalSaveFileRootDir(String dir) {
        this.globalSaveFileRootDir = dir;
        return this;
    }
}
