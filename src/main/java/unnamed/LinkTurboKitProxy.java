/*
 * Bridges to a device vendor's link-quality service that is reached only through reflection. The
 * constructor loads the manager and constants classes, reads the needed constants by field name,
 * and starts a handler thread whose looper receives notifications. registerApp hands the combined
 * capability mask, mode, scene and handler to the manager; incoming messages are routed by their
 * what code to state, fence-event and QoE handlers. Each method first checks the ISurgeon hook for
 * its id and, if it is supported, forwards to surgeon$dispatch instead of running its own body.
 * Missing classes, fields or methods are logged and become -1, null or empty defaults.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.Optional;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkTurboKitProxy {
    /**
     * Read fresh in each method; when InstrumentAPI.support accepts it for that method's id, the
     * method's own body is skipped in favour of a dispatch call.
     */
    private static transient /* synthetic */ ISurgeon $surgeonFlag;
    /**
     * volatile, so the double-checked locking in getInstance never hands out a partly constructed
     * object.
     */
    private static volatile LinkTurboKitProxy instance;
    private Handler handler;
    /**
     * Created on the first fence event; each event appends one record of the form
     * event-timestamp-start-duration, with no delimiter between records.
     */
    private volatile StringBuilder log;
    Class<?> managerClass;
    Class<?> constantsClass;
    /**
     * These protocol values are read from the constants class in the constructor; each is -1 when
     * its field is missing or not an Integer, so several of them can end up equal.
     */
    int unknownCode;
    int availableStateWhat;
    int lagsPredictionWhat;
    int qoeInfoWhat;
    int collaborativeModeSystem;
    int longVideoScene;
    int elevatorFenceEvent;
    int roadLagsCellFenceEvent;
    /**
     * Bundle keys for fence messages; each falls back to a literal default when the constant is
     * absent or not a String.
     */
    String fenceActionKey;
    int approachingLagsFence;
    int enteringLagsFence;
    String fenceEstimatedIntervalKey;
    String fenceLagsDurationKey;

    /**
     * Runs handleMessage on the looper of the thread created in the constructor.
     */
    public class MessageHandler extends Handler {
        private static transient /* synthetic */ ISurgeon $surgeonFlag;

        MessageHandler(final Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(final Message message) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "1")) {
                if (message == null) {
                    Log.e("LinkTurboKitProxy", "handleMessage msg is illegal");
                    return;
                }
                // These are independent ifs rather than else-ifs, so if two what codes resolved to
                // the same value (for example both -1), a single message reaches both handlers.
                if (message.what == LinkTurboKitProxy.this.availableStateWhat) {
                    LinkTurboKitProxy.this.handleLinkTurboStateChanged(message);
                }
                if (message.what == LinkTurboKitProxy.this.lagsPredictionWhat) {
                    LinkTurboKitProxy.this.handleFenceEventNotify(message);
                }
                if (message.what == LinkTurboKitProxy.this.qoeInfoWhat) {
                    LinkTurboKitProxy.this.handleQoeStateChanged(message);
                }
            } else {
                iSurgeon.surgeon$dispatch("1", new Object[]{this, message});
            }
        }
    }

    void handleLinkTurboStateChanged(final Message message) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "7")) {
            Object obj = message.obj;
            // Only Integer payloads pass; anything else, including a null obj, is logged and
            // dropped.
            if (!(obj instanceof Integer)) {
                Log.e("LinkTurboKitProxy", "handleLinkTurboStateChanged msg is illegal");
                return;
            }
            ((Integer) obj).intValue();
        } else {
            iSurgeon.surgeon$dispatch("7", new Object[]{this, message});
        }
    }

    /**
     * Derives an expected lag start (i3, -1 when unknown) and a lag duration (i) from a fence
     * Bundle and records them; only elevator and road-lag-cell events pass the filter below.
     */
    void handleFenceEventNotify(final Message message) {
        int i;
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "8")) {
            Object obj = message.obj;
            if (!(obj instanceof Bundle)) {
                Log.e("LinkTurboKitProxy", "handleFenceEventNotify failed as msg is null");
                return;
            }
            int i2 = message.arg1;
            int i3 = -1;
            if (i2 != this.elevatorFenceEvent && i2 != this.roadLagsCellFenceEvent) {
                return;
            }
            Bundle bundle = (Bundle) obj;
            int i4 = bundle.getInt(this.fenceActionKey);
            if (i4 == this.approachingLagsFence) {
                // An approaching-fence notice from the elevator event is ignored; only
                // road-lag-cell approaches go on to read an interval.
                if (i2 == this.elevatorFenceEvent) {
                    return;
                }
                int i5 = bundle.getInt(this.fenceEstimatedIntervalKey);
                if (i5 > 0) {
                    i3 = i5;
                }
                int i6 = bundle.getInt(this.fenceLagsDurationKey);
                // A duration outside 1..180 becomes 60, and the result is offset by the start:
                // interval 20 with duration 0 gives i3=20, i=80, while interval 0 with duration 30
                // gives i3=-1, i=29.
                i = (i6 <= 0 || i6 > 180) ? i3 + 60 : i3 + i6;
            } else if (i4 == this.enteringLagsFence) {
                int i7 = bundle.getInt(this.fenceLagsDurationKey);
                i3 = -1;
                // Already inside the fence, so there is no start offset; the duration is clamped
                // the same way, for example 200 becomes 60.
                i = (i7 <= 0 || i7 > 180) ? 60 : i7;
            } else {
                // Any other action value records -1 for both the start and the duration.
                i = -1;
            }
            // Neither the lazy creation nor the appends take a lock; the message handler calls
            // this from its single looper thread.
            if (this.log == null) {
                this.log = new StringBuilder();
            }
            this.log.append(i2);
            this.log.append("-");
            this.log.append(System.currentTimeMillis());
            this.log.append("-");
            this.log.append(i3);
            this.log.append("-");
            this.log.append(i);
        } else {
            iSurgeon.surgeon$dispatch("8", new Object[]{this, message});
        }
    }

    /**
     * Converts the Bundle to a JSON string, via hook id 14 or inline, and then looks up the
     * qoeLevel entry.
     */
    void handleQoeStateChanged(final Message message) {
        Optional<String> empty;
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "9")) {
            Object obj = message.obj;
            if (!(obj instanceof Bundle)) {
                Log.e("LinkTurboKitProxy", "handleQoeStateChanged failed as msg is null");
                return;
            }
            Bundle bundle = (Bundle) obj;
            ISurgeon iSurgeon2 = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon2, "14")) {
                empty = (Optional) iSurgeon2.surgeon$dispatch("14", new Object[]{bundle});
            } else if (bundle == null) {
                Log.e("LinkTurboKitProxy", "parseNotifyAppInfo failed as appInfo is null");
                empty = Optional.empty();
            } else {
                JSONObject jSONObject = new JSONObject();
                Iterator<String> it = bundle.keySet().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    String next = it.next();
                    try {
                        // A JSONException ends the loop, so the string holds only the keys added
                        // before the failure.
                        jSONObject.put(next, JSONObject.wrap(bundle.get(next)));
                    } catch (JSONException unused) {
                        Log.e("LinkTurboKitProxy", "parseBundleToString failed");
                        break;
                    }
                }
                empty = Optional.ofNullable(jSONObject.toString());
            }
            empty.orElse("handleQoeStateChanged msg is null");
            Iterator<String> it2 = bundle.keySet().iterator();
            while (it2.hasNext()) {
                String next2 = it2.next();
                if ("qoeLevel".equals(next2)) {
                    String.valueOf(bundle.get(next2));
                }
            }
        } else {
            iSurgeon.surgeon$dispatch("9", new Object[]{this, message});
        }
    }

    private LinkTurboKitProxy() {
        this.log = null;
        this.handler = null;
        // If the thread has no looper, handler stays null and registerApp later passes null as the
        // Handler.
        HandlerThread create = HandlerThreads.create("COM_HIHONOR_LINKTURBO");
        if (create.getLooper() != null) {
            this.handler = new MessageHandler(create.getLooper());
        }
        try {
            // constantsClass must be loaded before the constant lookups below, since every lookup
            // reads a field from it.
            this.managerClass = Class.forName("com.hihonor.android.emcom.EmcomManagerEx");
            this.constantsClass = Class.forName("com.hihonor.android.emcom.LinkTurboKitConstants");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "13")) {
            getIntConstant("SUCCESS");
            getIntConstant("NOT_SUPPORT");
            getIntConstant("PARAM_INVALID");
            getIntConstant("REMOTE_EXCEPTION");
            getIntConstant("AUTH_FAILURE");
            getIntConstant("UNREGISTERED");
            getIntConstant("SWITCH_OFF");
            getIntConstant("NETIFACE_INVALID");
            getIntConstant("VERSION_NOT_MATCH");
            getIntConstant("NOT_ALLOW_CURRENT_SCENE");
            this.unknownCode = getIntConstant("UNKNOWN");
            this.availableStateWhat = getIntConstant("CAPIBILITY_AVAILABLE_STATE_NOTIFY");
            this.lagsPredictionWhat = getIntConstant("CAPIBILITY_LAGS_PREDICTION_NOTIFY");
            this.qoeInfoWhat = getIntConstant("CAPIBILITY_QOE_INFO_NOTIFY");
            getIntConstant("CAPIBILITY_SOCKET_STATE_NOTIFY");
            getIntConstant("CAPIBILITY_AVAILABLE_NETIFACE_NOTIFY");
            getIntConstant("ALL_CAPIBILITY");
            getIntConstant("MESSAGE_LINKTURBO_AVAILABLE_STATE_NOTIFY");
            getIntConstant("MESSAGE_LAGS_PREDICTION_NOTIFY");
            getIntConstant("MESSAGE_QOE_INFO_NOTIFY");
            getIntConstant("MESSAGE_SOCKET_STATE_NOTIFY");
            getIntConstant("MESSAGE_AVAILABLE_NETIFACE_NOTIFY");
            getIntConstant("LINKTURBO_DISABLED");
            getIntConstant("LINKTURBO_ENABLED");
            this.collaborativeModeSystem = getIntConstant("COLLABORATIVE_MODE_SYSTEM_EXECUTE");
            getIntConstant("COLLABORATIVE_MODE_APP_EXECUTE");
            getIntConstant("SCENE_INVALID");
            getIntConstant("SCENE_GAME_LOGIN");
            getIntConstant("SCENE_GAME_UPDATE");
            getIntConstant("SCENE_GAME_HALL");
            getIntConstant("SCENE_GAME_BATTLE");
            this.longVideoScene = getIntConstant("SCENE_LONG_VIDEO");
            getIntConstant("SCENE_SHORT_VIDEO");
            getIntConstant("SCENE_LIVE_VIDEO");
            getIntConstant("SCENE_DOWNLOAD");
            getIntConstant("SCENE_PAGE_LOADING");
            getIntConstant("SCENE_NAVIGATING");
            getIntConstant("SCENE_AUDIO_CALL");
            getIntConstant("SCENE_VIDEO_CALL");
            getIntConstant("SCENE_MUSIC");
            getIntConstant("EVENT_LINKTURBO_REGISTER_RESULT");
            getIntConstant("EVENT_LINKTURBO_AVAILABLE_STATE");
            this.elevatorFenceEvent = getIntConstant("EVENT_ELEVATOR_FENCE");
            getIntConstant("EVENT_AWAY_FROM_FIX_AREA_FENCE");
            this.roadLagsCellFenceEvent = getIntConstant("EVENT_ROAD_LAGS_CELL_FENCE");
            getIntConstant("EVENT_QOE_INFO");
            getIntConstant("EVENT_SOCKET_BOUND");
            getIntConstant("EVENT_SOCKET_RESET");
            getIntConstant("EVENT_AVAILABLE_NETIFACE");
            // String keys fall back to these literal names when the field is missing or holds
            // something other than a String.
            this.fenceActionKey = (String) getStringConstant("FENCE_ACTION").orElse("fence_action");
            this.approachingLagsFence = getIntConstant("APPROACHING_LAGS_FENCE");
            this.enteringLagsFence = getIntConstant("ENTERING_LAGS_FENCE");
            getIntConstant("OUT_OF_LAGS_FENCE");
            this.fenceEstimatedIntervalKey = (String) getStringConstant("FENCE_ESTIMATED_INTERVAL").orElse("fence_estimated_interval");
            this.fenceLagsDurationKey = (String) getStringConstant("FENCE_LAGS_DURATION").orElse("fence_lags_duration");
            getIntConstant("NETWORK_UNUSE");
            getIntConstant("NETWORK_INUSE");
            getIntConstant("QOE_INVALID");
            getIntConstant("QOE_GOOD");
            getIntConstant("QOE_BAD");
            getIntConstant("OUT");
            getIntConstant("ENTER");
            getIntConstant("BIND_SUCCESS");
            getIntConstant("BIND_FAILURE");
            getIntConstant("RESET_NEEDED");
            getIntConstant("RESET_OCCURRED");
            getIntConstant("NETIFACE_STATE_UNAVAILABLE");
            getIntConstant("NETIFACE_STATE_AVAILABLE");
            getIntConstant("SIGNAL_LEVEL_UNKNOWN");
            getIntConstant("SIGNAL_LEVEL_POOR");
            getIntConstant("SIGNAL_LEVEL_NORMAL");
            getIntConstant("SIGNAL_LEVEL_GOOD");
            getIntConstant("NETIFACEID_INVALID");
            getIntConstant("NETIFACEID_WIFI0");
            getIntConstant("NETIFACEID_DATA0");
            String str = (String) getStringConstant("SCENE").orElse("scene");
            String str2 = (String) getStringConstant("ACTION").orElse("action");
            String str3 = (String) getStringConstant("BWREQ").orElse("BWREQ");
            String str4 = (String) getStringConstant("LATREQ").orElse("LATREQ");
            String str5 = (String) getStringConstant("TPLREQ").orElse("TPLREQ");
            String str6 = (String) getStringConstant("TPLREQ").orElse("rate");
            String str7 = (String) getStringConstant("LAT").orElse("LAT");
            String str8 = (String) getStringConstant("TPL").orElse("TPL");
            String str9 = (String) getStringConstant("LAGBEGIN").orElse("lagBegin");
            String str10 = (String) getStringConstant("LAGEND").orElse("lagEnd");
            String str11 = (String) getStringConstant("REASON").orElse("reason");
        } else {
            iSurgeon.surgeon$dispatch("13", new Object[]{this});
        }
    }

    public static LinkTurboKitProxy getInstance() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (LinkTurboKitProxy) iSurgeon.surgeon$dispatch("1", new Object[0]);
        }
        // Double-checked locking: the unsynchronized first check skips the lock once the instance
        // exists, and the second check stops two threads from both constructing it.
        if (instance == null) {
            synchronized (LinkTurboKitProxy.class) {
                if (instance == null) {
                    instance = new LinkTurboKitProxy();
                }
            }
        }
        return instance;
    }

    /**
     * Returns true only when the manufacturer system property equals the expected string and both
     * service classes can be loaded.
     */
    public static boolean isHonorLinkTurboSupported() {
        boolean z = false;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("2", new Object[0])).booleanValue();
        }
        boolean z2 = true;
        ISurgeon iSurgeon2 = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon2, "3")) {
            z2 = ((Boolean) iSurgeon2.surgeon$dispatch("3", new Object[0])).booleanValue();
        } else {
            try {
                Class<?> cls = Class.forName("android.os.SystemProperties");
                // SystemProperties.get is static, so passing cls as the receiver has no effect;
                // any reflection failure counts as unsupported.
                if (!"HONOR".equals((String) cls.getDeclaredMethod("get", String.class).invoke(cls, "ro.product.manufacturer"))) {
                    z2 = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                z2 = false;
            }
        }
        if (z2) {
            try {
                Class.forName("com.hihonor.android.emcom.EmcomManagerEx");
                Class.forName("com.hihonor.android.emcom.LinkTurboKitConstants");
                z = true;
            } catch (ClassNotFoundException e2) {
                e2.printStackTrace();
            }
        }
        return z;
    }

    public void registerApp() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        int i = this.qoeInfoWhat;
        // The three what codes are OR-ed into one capability mask, which only works as intended if
        // each is a distinct bit; for example 1, 2 and 4 give 7.
        int i2 = this.lagsPredictionWhat | i | this.availableStateWhat;
        int i3 = this.collaborativeModeSystem;
        int i4 = this.longVideoScene;
        ISurgeon iSurgeon2 = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon2, "6")) {
            iSurgeon2.surgeon$dispatch("6", new Object[]{this, Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4)});
            return;
        }
        try {
            // A static method invoked with a null receiver; failures are printed rather than
            // rethrown, so callers get no signal of whether registration succeeded.
            Object obj = this.managerClass.getMethod("registerApp", Integer.TYPE, Integer.TYPE, Integer.TYPE, Handler.class).invoke(null, Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4), this.handler);
            if (obj instanceof Integer) {
                ((Integer) obj).intValue();
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (UnsupportedOperationException e2) {
            e2.printStackTrace();
        } catch (InvocationTargetException e3) {
            e3.printStackTrace();
        } catch (IllegalArgumentException e4) {
            e4.printStackTrace();
        } catch (IllegalAccessException e5) {
            e5.printStackTrace();
        } catch (NoClassDefFoundError e6) {
            e6.printStackTrace();
        }
    }

    public static int getUid(final Context context) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "15")) {
            return ((Integer) iSurgeon.surgeon$dispatch("15", new Object[]{context})).intValue();
        }
        try {
            // Flag 128 is PackageManager.GET_META_DATA; the method returns -1 if the app's own
            // package cannot be found.
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).uid;
        } catch (PackageManager.NameNotFoundException unused) {
            Log.e("LinkTurboKitProxy", "get uid failed");
            return -1;
        }
    }

    /**
     * A missing field, a null value or a non-Integer value all map to -1, which cannot be told
     * apart from a real constant equal to -1.
     */
    private int getIntConstant(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "10")) {
            return ((Integer) iSurgeon.surgeon$dispatch("10", new Object[]{this, str})).intValue();
        }
        Object constantValue = getConstantValue(str);
        if (constantValue == null || !(constantValue instanceof Integer)) {
            return -1;
        }
        return ((Integer) constantValue).intValue();
    }

    /**
     * Returns an empty Optional when the field is missing or not a String, so callers supply their
     * own default through orElse.
     */
    private Optional<String> getStringConstant(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        String str2 = null;
        if (InstrumentAPI.support(iSurgeon, "11")) {
            return (Optional) iSurgeon.surgeon$dispatch("11", new Object[]{this, str});
        }
        Object constantValue = getConstantValue(str);
        if (constantValue != null && (constantValue instanceof String)) {
            str2 = (String) constantValue;
        }
        return Optional.ofNullable(str2);
    }

    /**
     * Reads a public static field by name with a null receiver; an access or lookup failure prints
     * a trace and yields null.
     */
    private Object getConstantValue(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "12")) {
            return iSurgeon.surgeon$dispatch("12", new Object[]{this, str});
        }
        try {
            return this.constantsClass.getField(str).get(null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return null;
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
            return null;
        }
    }

    /**
     * Returns an empty string when the method is missing, throws, or returns something other than
     * a String.
     */
    public String getVersion() {
        ISurgeon iSurgeon = $surgeonFlag;
        String str = "";
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return (String) iSurgeon.surgeon$dispatch("4", new Object[]{this});
        }
        try {
            Object invoke = this.managerClass.getMethod("getLinkTurboVersion", new Class[0]).invoke(null);
            if (invoke instanceof String) {
                str = (String) invoke;
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (UnsupportedOperationException e2) {
            e2.printStackTrace();
        } catch (InvocationTargetException e3) {
            e3.printStackTrace();
        } catch (IllegalArgumentException e4) {
            e4.printStackTrace();
        } catch (IllegalAccessException e5) {
            e5.printStackTrace();
        } catch (NoClassDefFoundError e6) {
            e6.printStackTrace();
        }
        return str;
    }
}
