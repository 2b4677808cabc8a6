/*
 * Keeps one client per instance id in a process-wide map. Each client is created on first request
 * with the config that MtopSetting holds for that id, and is initialised with a context once. The
 * INNER instance also copies its context, ttid, app version and env mode into SDKConfig. Sessions
 * are kept per user key, and build hands the instance, request and ttid to a new MtopBuilder.
 */
package mtopsdk.mtop.intf;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import mtopsdk.common.util.StringUtils;
import mtopsdk.common.util.TBSdkLog;
import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.global.MtopConfig;
import mtopsdk.mtop.global.SDKConfig;

/**
 * One client of the mtop gateway, named by its instance id ("INNER" by default). It holds the
 * config and the signed-in session of each user key, and builds calls.
 */
public class Mtop {
    private static final String TAG = "mtopsdk.Mtop";

    public interface Id {
        String INNER = "INNER";
    }

    /**
     * Instances by id. Nothing removes an entry, so each id keeps the same Mtop for the life of
     * the process.
     */
    private static final Map<String, Mtop> INSTANCES = new ConcurrentHashMap<String, Mtop>();

    private final String instanceId;
    private final MtopConfig mtopConfig;
    /** sid and userId by user key; the key "" is the default user. */
    private final Map<String, String[]> sessions = new ConcurrentHashMap<String, String[]>();
    private volatile String longitude;
    private volatile String latitude;
    /**
     * Set only by init and cleared only by unInit. It is volatile so the unlocked check in
     * instance sees the latest value.
     */
    private volatile boolean inited;

    private Mtop(String instanceId, MtopConfig mtopConfig) {
        this.instanceId = instanceId;
        this.mtopConfig = mtopConfig;
    }

    public static Mtop instance(Context context) {
        return instance(null, context, null);
    }

    public static Mtop instance(Context context, String ttid) {
        return instance(null, context, ttid);
    }

    public static Mtop instance(String instanceId, Context context) {
        return instance(instanceId, context, null);
    }

    public static Mtop instance(String instanceId, Context context, String ttid) {
        // An id that StringUtils counts as blank falls back to INNER, so instance(null, ctx) and
        // instance("", ctx) return the same object.
        String id = StringUtils.isBlank(instanceId) ? Id.INNER : instanceId;
        Mtop mtop = INSTANCES.get(id);
        if (mtop == null) {
            // Checked again under the class lock so two threads racing on a new id create only one
            // instance; the lock-free get keeps the common path cheap.
            synchronized (Mtop.class) {
                mtop = INSTANCES.get(id);
                if (mtop == null) {
                    mtop = new Mtop(id, MtopSetting.getMtopConfigByID(id));
                    INSTANCES.put(id, mtop);
                }
            }
        }
        // Init is retried on every call until it succeeds. A call with a null context leaves the
        // instance uninitialised, and a later call that passes a context completes it.
        if (!mtop.inited) {
            mtop.init(context, ttid);
        }
        return mtop;
    }

    /**
     * Synchronized so that concurrent first calls initialise only once; the inited check inside
     * repeats the outer one under the lock.
     */
    private synchronized void init(Context context, String ttid) {
        if (inited || context == null) {
            return;
        }
        // Stores the application context when one exists, so a short-lived context passed in is
        // not the one the config keeps.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mtopConfig.context = app;
        // A blank ttid keeps whatever ttid the config already had, e.g. one set earlier through
        // registerTtid.
        if (StringUtils.isNotBlank(ttid)) {
            mtopConfig.ttid = ttid;
        }
        // Only the INNER instance publishes its settings to SDKConfig; other ids keep them in
        // their own config only.
        if (Id.INNER.equals(instanceId)) {
            SDKConfig.getInstance().setGlobalContext(app).setGlobalTtid(mtopConfig.ttid)
                    .setGlobalAppVersion(mtopConfig.appVersion).setGlobalEnvMode(mtopConfig.envMode);
        }
        inited = true;
        TBSdkLog.i(TAG, "[init] instanceId=" + instanceId + ", ttid=" + mtopConfig.ttid);
    }

    /**
     * Clears only the flag. The config, the sessions and the map entry stay, and the next instance
     * call runs init again with the context it is given.
     */
    public void unInit() {
        inited = false;
        TBSdkLog.i(TAG, "[unInit] instanceId=" + instanceId);
    }

    public boolean isInited() {
        return inited;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public MtopConfig getMtopConfig() {
        return mtopConfig;
    }

    public String getTtid() {
        return mtopConfig.ttid;
    }

    public Mtop registerTtid(String ttid) {
        // A null ttid is ignored, but an empty one is stored; init, by contrast, skips blank
        // ttids.
        if (ttid != null) {
            mtopConfig.ttid = ttid;
            if (Id.INNER.equals(instanceId)) {
                SDKConfig.getInstance().setGlobalTtid(ttid);
            }
        }
        return this;
    }

    public Mtop switchEnvMode(EnvModeEnum envMode) {
        if (envMode != null) {
            mtopConfig.envMode = envMode;
            if (Id.INNER.equals(instanceId)) {
                SDKConfig.getInstance().setGlobalEnvMode(envMode);
            }
        }
        return this;
    }

    public Mtop logSwitch(boolean open) {
        TBSdkLog.setPrintLog(open);
        return this;
    }

    public Mtop setCoordinates(String longitude, String latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
        return this;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public Mtop registerSessionInfo(String sid, String userId) {
        return registerMultiAccountSession(null, sid, userId);
    }

    /** The ecode is kept by the sign-in layer; only the session and user are held here. */
    public Mtop registerSessionInfo(String sid, String ecode, String userId) {
        return registerMultiAccountSession(null, sid, userId);
    }

    public Mtop registerMultiAccountSession(String userInfo, String sid, String userId) {
        // A null user key maps to "", so the default user and the one-argument getters share one
        // entry. A second call for the same key replaces the pair.
        sessions.put(userInfo == null ? "" : userInfo, new String[]{sid, userId});
        return this;
    }

    public Mtop logout() {
        // Drops every user's session, not only the default one.
        sessions.clear();
        return this;
    }

    public String getMultiAccountSid(String userInfo) {
        String[] session = sessions.get(userInfo == null ? "" : userInfo);
        // Index 0 holds sid and index 1 holds userId, as stored by registerMultiAccountSession; an
        // unknown key gives null.
        return session == null ? null : session[0];
    }

    public String getMultiAccountUserId(String userInfo) {
        String[] session = sessions.get(userInfo == null ? "" : userInfo);
        return session == null ? null : session[1];
    }

    public String getSid() {
        return getMultiAccountSid(null);
    }

    public String getUserId() {
        return getMultiAccountUserId(null);
    }

    public MtopBuilder build(IMTOPDataObject inputDo, String ttid) {
        return new MtopBuilder(this, inputDo, ttid);
    }

    public MtopBuilder build(MtopRequest request, String ttid) {
        return new MtopBuilder(this, request, ttid);
    }

    public MtopBuilder build(Object inputDo, String ttid) {
        return new MtopBuilder(this, inputDo, ttid);
    }
}
