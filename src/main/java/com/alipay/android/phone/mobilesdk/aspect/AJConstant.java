package com.alipay.android.phone.mobilesdk.aspect;

/**
 * Names used by the AspectJ processors that watch privacy-relevant calls.
 */
public final class AJConstant {

    private AJConstant() {
    }

    /**
     * Builds the ids under which a permission use or request is logged.
     */
    public static final class IDProducer {

        private IDProducer() {
        }

        /** A call of a watched method, e.g. "UsePermission:android.net.wifi.WifiInfo#getSSID". */
        public static String forUsePermission(Class targetClass, String methodName) {
            return "UsePermission:" + (targetClass == null ? null : targetClass.getName()) + "#" + methodName;
        }

        /** A runtime permission request, e.g. "RequestPermission:android.permission.CAMERA". */
        public static String forRequestPermission(String permission) {
            return "RequestPermission:" + permission;
        }
    }
}
