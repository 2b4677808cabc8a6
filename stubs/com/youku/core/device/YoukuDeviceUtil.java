// Stand-in for the video SDK's device helper (com.youku.core.device): reads the OS brand from the system properties.
package com.youku.core.device;

public final class YoukuDeviceUtil {
    public static boolean isHarmonyOS() {
        try {
            Class<?> c = Class.forName("com.huawei.system.BuildEx");
            Object os = c.getMethod("getOsBrand").invoke(null);
            return "harmony".equalsIgnoreCase(String.valueOf(os));
        } catch (Throwable t) {
            return false;
        }
    }
}
