package com.alipay.mobile.nebula.util;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.impl.TaskScheduleServiceImpl;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Helpers of the web container: reading typed values from parameters, threads and services.
 * Stand-in part: no container providers are registered in this app, so getProvider answers null,
 * and no user is known to the container (getUserId answers null).
 */
public class H5Utils {
    private static final String TAG = "H5Utils";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static TaskScheduleService fallbackScheduler;

    public static Context getContext() {
        LauncherApplicationAgent agent = LauncherApplicationAgent.getInstance();
        return agent != null ? agent.getApplicationContext() : null;
    }

    public static boolean isDebug() {
        Context context = getContext();
        return context != null && (context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** The user id the container signs requests with; none here. */
    public static String getUserId() {
        return null;
    }

    /** The registered container provider of that name; no providers are registered here. */
    public static <T> T getProvider(String name) {
        return null;
    }

    /** No container page runs here, so the url is not opened. */
    public static void openUrl(String url) {
    }

    public static <T> T findServiceByInterface(String name) {
        LauncherApplicationAgent agent = LauncherApplicationAgent.getInstance();
        MicroApplicationContext context = agent != null ? agent.getMicroApplicationContext() : null;
        return context != null ? context.<T>findServiceByInterface(name) : null;
    }

    public static String getString(JSONObject param, String key) {
        return getString(param, key, "");
    }

    public static String getString(JSONObject param, String key, String defaultValue) {
        if (param == null || key == null) {
            return defaultValue;
        }
        Object value = param.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public static String getString(Bundle bundle, String key) {
        return getString(bundle, key, "");
    }

    public static String getString(Bundle bundle, String key, String defaultValue) {
        if (bundle == null || key == null) {
            return defaultValue;
        }
        Object value = bundle.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public static boolean getBoolean(JSONObject param, String key, boolean defaultValue) {
        if (param == null || key == null) {
            return defaultValue;
        }
        Object value = param.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            return Boolean.parseBoolean((String) value);
        }
        return defaultValue;
    }

    public static boolean getBoolean(Bundle bundle, String key, boolean defaultValue) {
        if (bundle == null || key == null) {
            return defaultValue;
        }
        Object value = bundle.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            return Boolean.parseBoolean((String) value);
        }
        return defaultValue;
    }

    public static int getInt(JSONObject param, String key) {
        return getInt(param, key, 0);
    }

    public static int getInt(JSONObject param, String key, int defaultValue) {
        if (param == null || key == null) {
            return defaultValue;
        }
        Object value = param.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt((String) value);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public static long getLong(JSONObject param, String key) {
        if (param == null || key == null) {
            return 0L;
        }
        Object value = param.get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.parseLong((String) value);
            } catch (NumberFormatException e) {
                return 0L;
            }
        }
        return 0L;
    }

    public static JSONArray getJSONArray(JSONObject param, String key, JSONArray defaultValue) {
        if (param == null || key == null) {
            return defaultValue;
        }
        Object value = param.get(key);
        if (value instanceof JSONArray) {
            return (JSONArray) value;
        }
        if (value instanceof String) {
            JSONArray array = parseArray((String) value);
            return array != null ? array : defaultValue;
        }
        return defaultValue;
    }

    public static JSONObject getJSONObject(JSONObject param, String key, JSONObject defaultValue) {
        if (param == null || key == null) {
            return defaultValue;
        }
        Object value = param.get(key);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        if (value instanceof String) {
            JSONObject object = parseObject((String) value);
            return object != null ? object : defaultValue;
        }
        return defaultValue;
    }

    /** The value under key as stored; defaultValue when the object or the value is missing. */
    public static Object getValue(JSONObject param, String key, Object defaultValue) {
        if (param == null || key == null) {
            return defaultValue;
        }
        Object value = param.get(key);
        return value != null ? value : defaultValue;
    }

    /** Parses a JSON object; null for empty or bad text. */
    public static JSONObject parseObject(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return JSON.parseObject(text);
        } catch (Exception e) {
            Log.w(TAG, "parseObject failed", e);
            return null;
        }
    }

    /** Parses a JSON array; null for empty or bad text. */
    public static JSONArray parseArray(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return JSON.parseArray(text);
        } catch (Exception e) {
            Log.w(TAG, "parseArray failed", e);
            return null;
        }
    }

    /** The url without its query and fragment. */
    public static String getCleanUrl(String url) {
        if (url == null) {
            return null;
        }
        int end = url.length();
        int query = url.indexOf('?');
        if (query >= 0) {
            end = query;
        }
        int hash = url.indexOf('#');
        if (hash >= 0 && hash < end) {
            end = hash;
        }
        return url.substring(0, end);
    }

    /** dp to px with the display density of the context. */
    public static int dip2px(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void runNotOnMain(String type, Runnable runnable) {
        getExecutor(type).execute(runnable);
    }

    /** The pool of that kind ("URGENT", "NORMAL", "IO", "RPC"); other names get the normal pool. */
    public static Executor getExecutor(String type) {
        TaskScheduleService.ScheduleType scheduleType;
        try {
            scheduleType = TaskScheduleService.ScheduleType.valueOf(type);
        } catch (Exception e) {
            scheduleType = TaskScheduleService.ScheduleType.NORMAL;
        }
        return taskScheduleService().acquireExecutor(scheduleType);
    }

    /** The scheduled pool of the task service (the local one when none is registered). */
    public static ScheduledThreadPoolExecutor getScheduledExecutor() {
        return taskScheduleService().acquireScheduledExecutor();
    }

    /** The registered task service, else a local one. */
    private static TaskScheduleService taskScheduleService() {
        TaskScheduleService service = findServiceByInterface(TaskScheduleService.class.getName());
        if (service == null) {
            synchronized (H5Utils.class) {
                if (fallbackScheduler == null) {
                    fallbackScheduler = new TaskScheduleServiceImpl();
                }
                service = fallbackScheduler;
            }
        }
        return service;
    }

    /** The bundle's entries as a JSON object (never null). */
    public static JSONObject toJSONObject(Bundle bundle) {
        JSONObject object = new JSONObject();
        if (bundle == null) {
            return object;
        }
        for (String key : bundle.keySet()) {
            object.put(key, bundle.get(key));
        }
        return object;
    }

    /** A developer switch of the container; none are set in this app. */
    public static boolean getConfigBoolean(Context context, String key) {
        return false;
    }

    /** A developer setting of the container; none are set in this app. */
    public static String getConfigString(Context context, String key) {
        return null;
    }
}
