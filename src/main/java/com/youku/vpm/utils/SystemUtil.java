/*
 * Reads device state for the app: screen brightness, battery level and charging state, free memory
 * and whether the app is debuggable. It also reads Android system properties and which decoders
 * handle certain video and audio types. Every reader catches its own failures and returns a
 * fallback value. The codec scan runs lazily from getVCodec or getDtsCodec. It fills a shared map
 * of video types and a string of audio types, and both results are cached in static fields.
 */
package com.youku.vpm.utils;

import android.app.ActivityManager;
import android.app.ActivityManager.MemoryInfo;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.BatteryManager;
import android.provider.Settings;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.EntryValueAppender;

public class SystemUtil {
    private static volatile String sVCodec;
    private static volatile String sDtsCodec;
    /**
     * -1 means not yet resolved; 0 or 1 cache the debuggable flag after the first successful
     * lookup.
     */
    private static int sDebuggable = -1;
    /**
     * Maps each matched video MIME type to the first decoder name found for it.
     */
    private static volatile Map<String, String> sVideoCodecMap = new ConcurrentHashMap<>();

    public static float getSystemBrightness(Context context) {
        float brightness = -1;
        try {
            int def = 255;
            // The 0–255 setting is scaled to 0–1, so 128 gives about 0.502. If reading fails, the
            // -1 set above is returned.
            brightness = Settings.System.getInt(context.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS, def) / 255.0f;
        } catch (Throwable ignore) {
        }

        return brightness;
    }

    public static int getCapacity(Context context) {
        int capacity = 0;
        try {
            BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
            if (batteryManager != null) {
                capacity = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return capacity;
    }

    public static boolean isCharging(Context context) {
        boolean isCharging = false;
        try {
            IntentFilter intentFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
            // A null receiver returns the last sticky battery broadcast without registering
            // anything.
            Intent batteryStatus = context.registerReceiver(null, intentFilter);
            if (batteryStatus != null) {
                int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
                // Only the CHARGING status counts; FULL or UNKNOWN give false.
                isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return isCharging;
    }

    public static float getFreeMemory(Context context) {
        float freeMemory = 0;

        try {
            Context appCtx = context.getApplicationContext();
            ActivityManager am = (ActivityManager) appCtx.getSystemService(Context.ACTIVITY_SERVICE);
            MemoryInfo mi = new MemoryInfo();

            if (am != null) {
                am.getMemoryInfo(mi);
                int MIDDLE_VALUE = 1024;
                // Converts bytes to megabytes, so 2147483648 available bytes gives 2048.0.
                freeMemory = mi.availMem / (float) MIDDLE_VALUE / MIDDLE_VALUE;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return freeMemory;
    }

    public static boolean isDebug(final Context context) {
        // If the lookup throws, the value stays -1 and the lookup is tried again on the next call.
        if (sDebuggable == -1 && context != null) {
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                        context.getPackageName(), 0);
                sDebuggable = 0 != (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) ? 1 : 0;
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return sDebuggable == 1;
    }

    public static String getVCodec() {
        if (sVCodec != null) {
            return sVCodec;
        }

        // Fills sVideoCodecMap, which the loop below turns into text.
        initSupportedTypes();

        StringBuilder sb = new StringBuilder();

        for (Map.Entry<String, String> entry : sVideoCodecMap.entrySet()) {
            // appends key and separator to sb, then yields the entry's value
            sb.append((String) EntryValueAppender.appendEntryValue(sb, entry.getKey(), ":", entry));
            // Each entry ends with a comma, so the result keeps a trailing separator.
            sb.append(",");
        }

        // An empty scan still caches "", so later calls return it without scanning again.
        sVCodec = sb.toString();

        return sVCodec;
    }

    public static String getDtsCodec() {
        if (sDtsCodec != null) {
            return sDtsCodec;
        }

        initSupportedTypes();

        // Null after a failed scan, so the next call scans again.
        return sDtsCodec;
    }

    private static void initSupportedTypes() {
        try {
            MediaCodecInfo[] codecInfos = new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos();

            StringBuilder sb = new StringBuilder();

            for (MediaCodecInfo codec : codecInfos) {
                if (!codec.isEncoder()) {
                    for (String s : codec.getSupportedTypes()) {
                        // Matching audio types are joined as "type:decoder," for every decoder
                        // that handles them, so one type can appear more than once.
                        if (s.contains("audio/ac3") || s.contains("audio/eac3") || s.contains("audio/dtshd") || s.contains("audio/vnd.dts") || s.contains("audio/dts")) {
                            sb.append(s).append(":").append(codec.getName()).append(",");
                        } else if (s.contains("video/hevc") || s.contains("video/vvc") || s.contains("av01") || s.contains("dolby-vision")) {
                            // Keeps the first decoder seen for each video type, and repeated scans
                            // do not overwrite it.
                            if (!sVideoCodecMap.containsKey(s)) {
                                sVideoCodecMap.put(s, codec.getName());
                            }
                        }
                    }
                }
            }

            sDtsCodec = sb.toString();
        } catch (Exception e) {
            sDtsCodec = null;
        }
    }

    public static String getSystemProperty(String key, String defaultValue) {
                try {
            // The system properties class is reached by reflection; any failure in lookup or
            // invocation returns defaultValue.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            return (String) (get.invoke(c, key, defaultValue));
        } catch (Exception e) {

        }
        return defaultValue;
    }

}
