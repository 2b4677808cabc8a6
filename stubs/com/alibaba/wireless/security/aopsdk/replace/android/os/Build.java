/*
 * Stand-in for the security SDK's API-call wrappers (com.alibaba.wireless.security.aopsdk), which no
 * registry serves: each wrapper makes the platform call that it wraps.
 */
package com.alibaba.wireless.security.aopsdk.replace.android.os;

/** Inherits Build.VERSION_CODES and the fields of the platform's Build. */
public class Build extends android.os.Build {
    public static String getMANUFACTURER() {
        return MANUFACTURER;
    }

    public static String getBRAND() {
        return BRAND;
    }

    public static String getMODEL() {
        return MODEL;
    }

    @SuppressWarnings("deprecation")
    public static String getCPU_ABI() {
        return CPU_ABI;
    }

    public static String getPRODUCT() {
        return PRODUCT;
    }

    /** Inherits the fields of the platform's Build.VERSION. */
    public static class VERSION extends android.os.Build.VERSION {
        public static String getRELEASE() {
            return RELEASE;
        }
    }
}
