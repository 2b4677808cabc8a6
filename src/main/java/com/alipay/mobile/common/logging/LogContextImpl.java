/*
 * Keeps the logging context: three tiers of string parameters, per-category log strategies and a
 * bounded queue of log events. Global parameters sit in memory and are mirrored through
 * LoggingSPCache, and a missing clientID or productVersion is derived on demand and saved. Context
 * parameters live only in memory, while local parameters belong to each thread. resolveParam looks
 * a key up in local, then context, then global order. appendLogEvent starts one daemon
 * AppendWorker on first use and queues events, and exit() interrupts that worker and stops the
 * AppenderManager built in the constructor.
 */
package com.alipay.mobile.common.logging;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.alipay.mobile.common.logging.api.LogContext;
import com.alipay.mobile.common.logging.api.LogEvent;
import com.alipay.mobile.common.logging.api.strategy.LogStrategy;
import com.alipay.mobile.common.logging.appender.AppenderManager;
import com.alipay.mobile.common.logging.util.LoggingSPCache;
import com.alipay.mobile.common.logging.util.LoggingUtil;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;

public class LogContextImpl implements LogContext {
	
	private Context context = null;
	/**
	 * Strategies set through putLogStrategy; when a category is absent here, getLogStrategy falls
	 * back on persisted values.
	 */
	private Map<String, LogStrategy> logStrategies = new ConcurrentHashMap<String, LogStrategy>();
	/**
	 * In-memory cache of global parameters; LoggingSPCache holds the persisted copy, and lookups
	 * refill this map from it.
	 */
	private Map<String, String> globalParams = new ConcurrentHashMap<String, String>();
	private Map<String, String> contextParams = new ConcurrentHashMap<String, String>();
	/**
	 * A child thread starts with its parent's map reference, which is why writes may first copy
	 * the map, as localState decides.
	 */
	private InheritableThreadLocal<Map<String, String>> localParams = new InheritableThreadLocal<Map<String, String>>();

	/**
	 * Package-visible queue of at most 1024 events; nothing in this class takes events out of it.
	 */
	BlockingQueue<LogEvent> logEvents = new ArrayBlockingQueue<LogEvent>(1024);
	private AppendWorker appendWorker = null;
    /**
     * Per thread and not inherited: null before the thread touches local parameters, 1 after a
     * write, 2 after a read. Null or 2 makes the next write copy the map.
     */
    final ThreadLocal<Integer> localState = new ThreadLocal<Integer>();
	
	AppenderManager appenderManager ;

    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMddHHmmssSSS");
    
	public LogContextImpl(Context ctx){
		context = ctx;
		appenderManager = new AppenderManager(this);
	}
    
	@Override
	public void putGlobalParam(String paramKey, String paramValue) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		LoggingUtil.verboseLog("putGlobalParam:" + paramKey + "=" + paramValue);
		// Null keys or values are dropped silently, so null is never stored; the verbose log above
		// still runs for a dropped pair.
		if(paramKey ==null || paramValue ==null)
			return;
		globalParams.put(paramKey, paramValue);
		LoggingSPCache.getInstance(context).putGlobalString(paramKey, paramValue);
	}

	/**
	 * Looks in memory, then in LoggingSPCache, copying a hit back to memory, then derives clientID
	 * or productVersion (matched case-insensitively). A derived value is saved through
	 * putGlobalParam. Any other missing key, or a derivation that throws, returns null.
	 */
	@Override
	public String getGlobalParam(String paramKey) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		String paramValue = globalParams.get(paramKey);
		
		if(paramValue ==null && paramKey != null){			
			paramValue = LoggingSPCache.getInstance(context).getGlobalString(paramKey, null);
			if(paramValue != null)
				globalParams.put(paramKey, paramValue);
		}
		String newParamValue = paramValue;
		String oldParamValue = paramValue;
		if(newParamValue == null && paramKey != null){
			if(paramKey.equalsIgnoreCase("clientID")){
				try {
					newParamValue = resolveClientId();
				} catch (Exception e) {
				}
			}else if(paramKey.equalsIgnoreCase("productVersion")){
				try {
					String packageName = context.getPackageName();
					SharedPreferences prefSpringhead = context
							.getSharedPreferences(packageName + "_config",
									Context.MODE_PRIVATE);
					oldParamValue = prefSpringhead.getString("version", null);

					PackageInfo pkInfo = context.getPackageManager()
							.getPackageInfo(packageName, 0);
					newParamValue = pkInfo.versionName;
					if (newParamValue.contains("ctch1"))
						newParamValue = newParamValue.replace("ctch1", "");
					// the stored version wins only when it is higher than the installed one
					if (oldParamValue == null
							|| !isVersionNewer(oldParamValue, newParamValue))
						oldParamValue = newParamValue;
					// Example: stored "10.2.0" against installed "10.1.5" returns "10.2.0"; stored
					// "10.1.0" returns the installed "10.1.5".
					newParamValue = oldParamValue;
				} catch (Exception e) {
				}
			}
			// Saving the derived value lets later calls find it in memory or in LoggingSPCache
			// instead of deriving it again.
			if(newParamValue !=null)
				putGlobalParam(paramKey, newParamValue);
		}
		return newParamValue;
	}

    /** Returns true if the first dotted version is higher than the second. */
    private static boolean isVersionNewer(String oldParamVal, String newParamVal) {
        // Compares the dotted parts numerically, stopping at the first difference, for as many
        // parts as the first argument has. Example: "1.10" against "1.9" is true. Equal versions
        // give false; extra parts in the first after an equal prefix give true. Parse exceptions
        // propagate to the caller.
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        boolean newer = false;
        String[] oldParamArr = oldParamVal.split("\\.");
        String[] newParamArr = newParamVal.split("\\.");
        int min = 0;
        while (min < oldParamArr.length) {
            if (min >= newParamArr.length) {
                newer = true;
                break;
            }
            int oldVal = Integer.parseInt(oldParamArr[min]);
            int newVal = Integer.parseInt(newParamArr[min]);
            if (oldVal > newVal) {
                newer = true;
                break;
            }
            if (oldVal != newVal)
                break;
            min++;
        }
        return newer;
    }

    /**
     * Builds an id "imsiPart|imeiPart" from two 15-character alphanumeric halves and commits it
     * under "clientId" in the "<package>.config" preferences. With a valid stored id, each half is
     * kept when the current identifier is invalid or when the stored half starts with that
     * identifier's sanitized first 15 characters; otherwise the current identifier replaces it.
     * Without a valid stored id, any invalid identifier is replaced by a timestamp.
     */
    private String resolveClientId() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + ".config",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String imei = "";
        String imsi = "";
        // If a call throws, any identifier not yet read stays an empty string, which counts as
        // invalid below.
        try {
            imei = tm.getDeviceId();
            imsi = tm.getSubscriberId();
        } catch (Exception e) {
            // device identifiers may be unavailable
        }
        String oldvalue = prefs.getString("clientId", "");
        String result = "";
        // Accepts exactly 31 characters: 15 letters or digits, a pipe, then 15 letters or digits.
        if (!isBlank(oldvalue) && oldvalue.matches("[[a-z][A-Z][0-9]]{15}\\|[[a-z][A-Z][0-9]]{15}")) {
            String value0 = oldvalue.substring(0, 15);
            if (isValidId(imsi)) {
                String t_value_0 = sanitizeId(imsi);
                String temp = t_value_0.length() > 15 ? t_value_0.substring(0, 15)
                        : t_value_0;
                // Example: a current id sanitized to "4600012345" is a prefix of the stored half
                // "460001234512345", so the stored half is kept.
                if (value0.startsWith(temp))
                    imsi = value0;
            } else
                imsi = value0;

            String value1 = oldvalue.substring(oldvalue.length() - 15, oldvalue.length());
            if (isValidId(imei)) {
                String t_value_1 = sanitizeId(imei);
                String temp = t_value_1.length() > 15 ? t_value_1.substring(0, 15)
                        : t_value_1;
                if (value1.startsWith(temp))
                    imei = value1;
            } else
                imei = value1;

            // Both halves pass through normalizeId again, so a kept stored half comes out
            // unchanged unless it is invalid, for example all zeros.
            result = buildClientId(imsi, imei);

            editor.putString("clientId", result);
            editor.commit();
        } else {
            if (!isValidId(imei))
                imei = timestampId();
            if (!isValidId(imsi))
                imsi = timestampId();

            result = buildClientId(imsi, imei);
            editor.putString("clientId", result);
            editor.commit();
        }

        return result;
    }

    /**
     * Invalid means null, blank, "unknown" or "null" in any case, all zeros, or at most 5
     * characters after trimming. For example, "12345" and "000000" are invalid and "123456" is
     * valid.
     */
    private static boolean isValidId(final String id) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return (!(id == null || id.trim().length() == 0
                || id.trim().equalsIgnoreCase("unknown")
                || id.trim().equalsIgnoreCase("null")
                || id.trim().matches("[0]+") || id.trim().length() <= 5));
    }

    private static boolean isBlank(final String str) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return (str == null || str.trim().length() == 0);
    }

    /**
     * Pads with the digit run and cuts to exactly 15 characters, so "1234567" becomes
     * "123456712345678". Invalid input is first replaced by a 15-digit timestamp.
     */
    private String normalizeId(final String id1) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        String newVal = id1;
        if (!isValidId(newVal))
            newVal = timestampId();
        newVal += "123456789012345";
        newVal = newVal.substring(0, 15);// truncate
        return sanitizeId(newVal);
    }

    /**
     * Works on the default-charset bytes, so a multi-byte character becomes one '0' per byte; null
     * or blank input comes back unchanged.
     */
    private static String sanitizeId(final String newVal1) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        String newVal = newVal1;
        if (!isBlank(newVal)) {
            byte[] bytes = newVal.getBytes();
            for (int i = 0; i < bytes.length; i++) {
                if ((bytes[i] < 48 || bytes[i] > 57) && // 0-9
                        (bytes[i] < 97 || bytes[i] > 122) && // a-z
                        (bytes[i] < 65 || bytes[i] > 90)) { // A-Z
                    bytes[i] = 48;// change ascii code to '0'
                }
            }
            newVal = new String(bytes);
        }
        return newVal;
    }

    /**
     * Argument order sets the halves: the first argument goes before the pipe.
     */
    private String buildClientId(final String id1, final String id2) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return normalizeId(id1) + "|" + normalizeId(id2);
    }

    private String timestampId() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return dateFormat.format(System.currentTimeMillis());
    }
    
	@Override
	public void removeGlobalParam(String paramKey) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		if(paramKey ==null )
			return;
		globalParams.remove(paramKey);
		LoggingSPCache.getInstance(context).removeGlobal(paramKey);
	}

	@Override
	public void putContextParam(String paramKey, String paramValue) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		if(paramKey ==null || paramValue ==null)
			return;
		LoggingUtil.verboseLog("putContextParam:" + paramKey + "=" + paramValue);
		contextParams.put(paramKey, paramValue);
	}

	@Override
	public String getContextParam(String paramKey) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		return contextParams.get(paramKey);
	}

	@Override
	public void removeContextParam(String paramKey) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		if(paramKey ==null )
			return;
		contextParams.remove(paramKey);
	}

	public final Context getContext() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		return context;
	}

	@Override
	public void putLocalParam(String paramKey, String paramValue) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		LoggingUtil.verboseLog("putLocalParam:" + paramKey + "=" + paramValue);
		if(paramKey ==null || paramValue ==null)
			return;
		Map<String, String> finalCopy = localParams.get();
		Map<String, String> m = null;
		// takeLocalState runs on every call and leaves the state at 1, so following writes reuse
		// the map. A first write, a write after a read, or a missing map installs a fresh copy,
		// which keeps a map still shared with the parent thread unchanged.
		if(isLocalStateUnset(takeLocalState()) || finalCopy == null){
			m = replaceLocalParams(finalCopy);
		}else{
			m = finalCopy;
		}
		m.put(paramKey, paramValue);
	}

	@Override
	public String getLocalParam(String paramKey) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		// Marks a read, so the next put or remove on this thread works on a fresh copy.
		localState.set(2);
		String temp = null;
		Map<String, String> finalCopy = localParams.get();
		if(finalCopy != null && paramKey != null)
			temp = finalCopy.get(paramKey);
		return temp;
	}

	@Override
	public void removeLocalParam(String paramKey) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		if(paramKey ==null )
			return;
		Map<String, String> finalCopy = localParams.get();
		// With no map there is nothing to remove, and the state is left unchanged.
		if(finalCopy != null){
			if(isLocalStateUnset(takeLocalState())){
				Map<String, String> m  = replaceLocalParams(finalCopy);
				m.remove(paramKey);
			}else{
				finalCopy.remove(paramKey);
			}
		}
	}

	/**
	 * Local wins over context, and context over global; only the global step can derive and
	 * persist a value.
	 */
	public final String resolveParam(String key){
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		String value = getLocalParam(key);
		if(value == null){
			value = getContextParam(key);
		}
		if(value == null){
			value = getGlobalParam(key);
		}
		return value;
	}
	
	@Override
	public void putLogStrategy(String logCategory, LogStrategy logStrategy) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		// Also persists the switch and upload settings as "switch_"+category and
		// "upload_"+category, which getLogStrategy reads when the category is not in memory.
		if(logCategory ==null || logStrategies ==null )
			return;
		logStrategies.put(logCategory, logStrategy);
	    LoggingSPCache.getInstance(context).putGlobalBoolean("switch_" + logCategory, logStrategy.isSwitchOn());
	    LoggingSPCache.getInstance(context).putGlobalString("upload_" + logCategory, logStrategy.getUpload());
		LoggingUtil.infoLog("putLogStrategy:logCategory=" + logCategory + ",logStrategy=(" + logStrategy.isSwitchOn() + " " +  logStrategy.getUpload() + ")");
	}

	public final LogStrategy getLogStrategy(String logCategory) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		LogStrategy logStrategy = logStrategies.get(logCategory);
		// A miss builds a strategy from persisted values without caching it, so each miss reads
		// LoggingSPCache again; a null category returns null.
		if(logStrategy == null && logCategory != null){
		    logStrategy = new LogStrategy();
		    boolean defaultSwitch = true;
		    // Defaults when nothing is persisted: the switch is on except for these three
		    // categories, and upload is "mw".
		    if ("sdkmonitor".equalsIgnoreCase(logCategory) || "synclink".equalsIgnoreCase(logCategory) || "syncproto".equalsIgnoreCase(logCategory)) {
		        defaultSwitch = false;
		    }
		    logStrategy.setSwitchOn(LoggingSPCache.getInstance(context).getGlobalBoolean("switch_" + logCategory, defaultSwitch));
            logStrategy.setUpload(LoggingSPCache.getInstance(context).getGlobalString("upload_" + logCategory, "mw"));
			LoggingUtil.verboseLog("getLogStrategy:logCategory=" + logCategory + ",logStrategy=(" + logStrategy.isSwitchOn() + " " +  logStrategy.getUpload() + ")");
		}
		
		return logStrategy;
	}

	@Override
	public void removeLogStrategy(String logCategory) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		if(logCategory ==null )
			return;
		// Clearing both persisted keys too means the next lookup falls back to the defaults.
		logStrategies.remove(logCategory);
	    LoggingSPCache.getInstance(context).removeGlobal("switch_" + logCategory);
	    LoggingSPCache.getInstance(context).removeGlobal("upload_" + logCategory);
	}

	@Override
	public void exit() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		LoggingUtil.infoLog("LogContextImpl exit");
		if(getAppendWorker() != null)
			getAppendWorker().interrupt();
		// Clearing the reference lets a later appendLogEvent start a fresh worker.
		setAppendWorker(null);
		appenderManager.stop();
	}
	
	/**
	 * Copies while holding the source map's own lock, which Collections.synchronizedMap uses as
	 * its mutex, so writes through that map cannot change it mid-copy. A null source gives an
	 * empty map.
	 */
	private Map<String, String> replaceLocalParams(Map<String, String> data){
		Map<String, String> m = Collections.synchronizedMap(new HashMap<String, String>());
		if(data != null){
			synchronized (data) {
				m.putAll(data);
			}
		}
		localParams.set(m);
		return m;
	}
	
    // returns the previous local state and marks the thread as having written
    private Integer takeLocalState() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        Integer s = localState.get();
        localState.set(1);
        return s;
    }
    
    private static boolean isLocalStateUnset(Integer state) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return state == null || state == 2;
    }

    @Override
    public void appendLogEvent(LogEvent logEvent) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		// The worker is created under the same lock the accessors take, so concurrent first calls
		// start only one worker.
		synchronized (this) {
		if(getAppendWorker() == null){
			AppendWorker worker = new AppendWorker(this);
			worker.setDaemon(true);
			worker.setName(getClass().getSimpleName());
			worker.start();
			setAppendWorker(worker);
		}
		}
		// When all 1024 slots are full, add throws IllegalStateException; the event is then
		// dropped and only logged.
		try{
			boolean succ = logEvents.add(logEvent);
			if(!succ)
				throw new RuntimeException("add log event to queue fail");
		}catch(Exception e){
			Log.e(LogContextImpl.class.getSimpleName(), "AppendWorker add:" + e.getMessage());
		}
	}

	private synchronized AppendWorker getAppendWorker() {
		return appendWorker;
	}

	public final synchronized void setAppendWorker(AppendWorker appendWorker) {
		this.appendWorker = appendWorker;
	}
}
