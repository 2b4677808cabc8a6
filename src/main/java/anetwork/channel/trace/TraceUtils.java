/*
 * Static helpers that decide whether a request should be traced or colored, and that pass
 * TraceRecords on to an optional trace-log class found by reflection. That class and its two
 * static methods are looked up lazily, the first time writeTraceLog or getParamsMap runs; isFirst
 * then becomes false, so a failed lookup is never retried. After a failed lookup, writes do
 * nothing and getParamsMap returns null. trace flattens a record into a map keyed by field names
 * and writes it.
 */
package anetwork.channel.trace;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import mtopsdk.common.util.StringUtils;
import mtopsdk.common.util.TBSdkLog;

public final class TraceUtils {

    private static final String METHOD_WRITE = "write";
    private static final String METHOD_GET_PARAMS = "getEagleEyeParamsMap";
    private static final String TAG = "ANet.TraceUtils";
    /**
     * Cached reflective handles; each stays null if its lookup failed.
     */
    private static Method writeMethod = null;
    private static Method getParamsMethod = null;
    private static boolean isFirst = true;
    /**
     * Captured when the class loads; because all of TraceConfig's state is static, later changes
     * to the configuration are still seen here.
     */
    private static TraceConfig traceConfig = TraceConfig.getInstance();

    private TraceUtils() {

    }

    public static boolean isValidTrace(TraceRecord record) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return ((record != null) && (StringUtils.isNotBlank(record.getUrl())));
    }

    public static boolean isNeedTrace(TraceRecord record) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Requires both the global switch and the record's own flag; the trace host set is not
        // consulted here, only whatever the caller stored in isMatchHost.
        return (traceConfig.isTraceOpen()) && (record != null) && (record.isMatchHost());
    }

    public static boolean isNeedColor(String host) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Example: with colorOpen true and "host-a" stored, isNeedColor("HOST-A") is true; with
        // colorOpen false it is false whatever the host.
        return (traceConfig.isColorOpen()) && (traceConfig.isMatchColorHost(host));
    }

    /**
     * 记录一次请求链路parse
     *
     * @param record
     */
    public static void trace(TraceRecord record) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // The full toString, including decoded bodies, is built only when logging is enabled.
        if (TBSdkLog.isPrintLog()) {
            TBSdkLog.d(TAG, "[TraceRecord] ---   " + record);
        }
        // Only validity is checked here, not isNeedTrace; invalid records are logged but never
        // written.
        if (isValidTrace(record)) {
            Map<String, Object> data = new HashMap<String, Object>();
            data.put("url", record.getUrl());
            data.put("requestHeaders", record.getRequestHeaders());
            data.put("requestBody", record.getRequestBody());
            // The status code is boxed and the bodies are passed as raw byte arrays.
            data.put("responseCode", Integer.valueOf(record.getStatusCode()));
            data.put("responseHeaders", record.getResponseHeaders());
            data.put("responseBody", record.getResponseBody());
            writeTraceLog("MTOP", data);
        }
    }

    /**
     * 调用tlog写日志
     *
     * @param key
     * @param data
     */
    public static void writeTraceLog(String key, Map<String, Object> data) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // The lookup runs at most once; once isFirst is false, a null handle skips the write
        // entirely.
        if ((isFirst) && (writeMethod == null)) {
            getTraceLogMethod();
        }
        if (writeMethod != null) {
            try {
                // A null receiver makes this a static call; any failure, including one thrown by
                // the target, is logged and never reaches the caller.
                writeMethod.invoke(null, new Object[]{key, data});
            } catch (Throwable e) {
                TBSdkLog.w(TAG, "invoke write(String,Map<String,Object>) error --" + e.toString());
            }
        }
    }

    public static Map<String, String> getParamsMap() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if ((isFirst) && (getParamsMethod == null)) {
            getTraceLogMethod();
        }
        if (getParamsMethod != null) {
            try {
                // If the target returns something other than a Map, the cast throws inside the
                // try, and the method logs it and returns null.
                return (Map<String, String>) getParamsMethod.invoke(null, (Object[]) null);
            } catch (Throwable e) {
                TBSdkLog.w(TAG, "invoke getEagleEyeParamsMap() error --" + e.toString());
            }
        }
        return null;
    }

    /**
     * 反射方式获取tlog调用相关的方法
     */
    private static void getTraceLogMethod() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        ClassLoader classLoader = TraceUtils.class.getClassLoader();
        try {
            Class<?> traceLogClazz = classLoader.loadClass("com.taobao.tao.log.trace.TraceLog");
            if (traceLogClazz != null) {
                // If write is found but the second method is not, writeMethod stays set and
                // getParamsMethod stays null.
                writeMethod = traceLogClazz.getDeclaredMethod(METHOD_WRITE, new Class[]{String.class, Map.class});
                getParamsMethod = traceLogClazz.getDeclaredMethod(METHOD_GET_PARAMS, (Class[]) null);
            }
        } catch (ClassNotFoundException e) {
            TBSdkLog.w(TAG, "[getTraceLogMethod]  can't load class [com.taobao.tao.log.trace.TraceLog]");
        } catch (NoSuchMethodException e) {
            TBSdkLog.w(TAG, "[getTraceLogMethod]  can't get method ." + e);
        } catch (Throwable e) {
            //ignore
        }
        // Cleared whether or not the lookup succeeded, so later calls never attempt it again.
        isFirst = false;
    }
}
