/*
 * Gathers device facts for playback decisions: free RAM, battery level and charging state, system
 * properties, Harmony checks and hardware decoder size support. Most methods catch every failure
 * and return a neutral value (0, false, null or the caller's default). The 4K check is computed
 * once and cached in a static field.
 */
package com.youku.playerservice.axp.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.BatteryManager;
import android.text.TextUtils;

import com.youku.core.device.YoukuDeviceUtil;
import com.youku.playerservice.axp.item.Codec;

import java.lang.reflect.Method;

import unnamed.AppContext2;
import unnamed.PrefsHelper;

public class SystemUtil {
    private static Boolean sIsSupport4K;

    /**
     * Converts availMem from bytes to MiB, so 2147483648 bytes gives 2048.0. It returns 0 if the
     * service is missing or the call throws.
     */
    public static float getFreeMemory(Context context) {
        float f = 0.0f;
        try {
            ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService("activity");
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            if (activityManager != null) {
                activityManager.getMemoryInfo(memoryInfo);
                f = (((float) memoryInfo.availMem) / 1024.0f) / 1024.0f;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return f;
    }

    /**
     * Property 4 is BatteryManager.BATTERY_PROPERTY_CAPACITY, the remaining charge in percent. It
     * returns 0 when the service is missing or the call throws.
     */
    public static int getCapacity(Context context) {
        int i = 0;
        try {
            BatteryManager batteryManager = (BatteryManager) context.getSystemService("batterymanager");
            if (batteryManager != null) {
                i = batteryManager.getIntProperty(4);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return i;
    }

    public static boolean isCharging(Context context) {
        try {
            // Registering a null receiver for the sticky battery broadcast just returns the last
            // broadcast intent, so no receiver is left registered.
            Intent registerReceiver = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            // Status 2 is BatteryManager.BATTERY_STATUS_CHARGING. A missing extra defaults to 1,
            // which counts as not charging.
            if (registerReceiver != null && registerReceiver.getIntExtra("status", 1) == 2) {
                return true;
            }
            return false;
        } catch (Throwable th) {
            th.printStackTrace();
            return false;
        }
    }

    public static int getVideoSuperResolutionType() {
        return PrefsHelper.getInt("SuperResolutionConfig", "srtype", -1);
    }

    /**
     * Calls the hidden android.os.SystemProperties.get(key, default) by reflection. The class
     * object passed as receiver is ignored because the method is static, and any reflection or
     * invocation failure returns the caller's default str2.
     */
    public static String getSystemProperty(String str, String str2) {
        String str3;
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method method = cls.getMethod("get", String.class, String.class);
            Object[] objArr = new Object[2];
            objArr[0] = str;
            objArr[1] = str2;
            str3 = (String) method.invoke(cls, objArr);
        } catch (Exception unused) {
            str3 = str2;
        }
        return str3;
    }

    public static boolean isYoukuHarmonyApp() {
        String rom = AppContext2.getRom();
        // Compares case-sensitively against the ROM string from AppContext2, and a null or empty
        // string gives false.
        return !TextUtils.isEmpty(rom) && rom.contains("harmony");
    }

    /**
     * Any throwable from the device utility, including a missing class, is reported as not
     * Harmony.
     */
    public static boolean isHarmonyOS() {
        try {
            return YoukuDeviceUtil.isHarmonyOS();
        } catch (Throwable unused) {
            return false;
        }
    }

    /**
     * Lists every codec (MediaCodecList flag 1 is ALL_CODECS). It returns true as soon as a
     * decoder whose MIME type equals codec.getType() accepts a frame of width i and height i2. Any
     * exception along the way yields false.
     */
    public static boolean isSizeSupported(Codec codec, int i, int i2) {
        MediaCodecList mediaCodecList;
        try {
            mediaCodecList = new MediaCodecList(1);
            for (MediaCodecInfo mediaCodecInfo : mediaCodecList.getCodecInfos()) {
                if (!mediaCodecInfo.isEncoder()) {
                    for (String str : mediaCodecInfo.getSupportedTypes()) {
                        if (str.equals(codec.getType()) && mediaCodecInfo.getCapabilitiesForType(str).getVideoCapabilities().isSizeSupported(i, i2)) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Asks once whether an H.265 decoder handles 3840x2160 and caches the answer for the rest of
     * the process.
     */
    public static boolean isSupport4K() {
        if (sIsSupport4K == null) {
            sIsSupport4K = Boolean.valueOf(isSizeSupported(Codec.H265, 3840, 2160));
        }
        return sIsSupport4K.booleanValue();
    }

    /**
     * Unlike getFreeMemory, this returns null, not zero, when the activity service is missing or
     * the query fails, so callers must check for null.
     */
    public static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService("activity");
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            if (activityManager == null) {
                return null;
            }
            activityManager.getMemoryInfo(memoryInfo);
            return memoryInfo;
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }
}
