/*
 * Maps the device manufacturer reported by the security SDK's Build wrapper to one of five enum
 * constants. Matching is case-insensitive, and anything unrecognised, null or empty becomes
 * MANUFACTURE_UNKNOWN. Any throwable raised on the way is rethrown unchecked through sneakyThrow
 * instead of being wrapped.
 */
package com.youku.playerservice.axp.utils;

import com.alibaba.wireless.security.aopsdk.replace.android.os.Build;

import java.util.Objects;

public class RomUtil {
    /**
     * The manufacturer string is lowercased and then matched exactly, so "Xiaomi" becomes
     * "xiaomi", sets c to 0 and returns MANUFACTURE_XIAOMI, while "Redmi" matches no case and
     * returns unknown.
     */
    public static MANUFACTURE getManufacture() {
        try {
            String manufacturer = Build.getMANUFACTURER();
            if (manufacturer == null || manufacturer.length() <= 0) {
                return MANUFACTURE.MANUFACTURE_UNKNOWN;
            }
            String lowerCase = manufacturer.toLowerCase();
            Objects.requireNonNull(lowerCase);
            // 65535 is the char value that no case assigns, so it marks "no match" and falls
            // through to MANUFACTURE_UNKNOWN.
            char c = 65535;
            switch (lowerCase) {
                case "xiaomi":
                    c = 0;
                    break;
                case "vivo":
                    c = 1;
                    break;
                case "huawei":
                    c = 2;
                    break;
                case "oppo":
                    c = 3;
                    break;
            }
            if (c == 0) {
                return MANUFACTURE.MANUFACTURE_XIAOMI;
            }
            if (c == 1) {
                return MANUFACTURE.MANUFACTURE_VIVO;
            }
            if (c == 2) {
                return MANUFACTURE.MANUFACTURE_HUAWEI;
            }
            // Any code other than 0 to 3 means unknown, so only c == 3 reaches the OPPO return
            // below.
            if (c != 3) {
                return MANUFACTURE.MANUFACTURE_UNKNOWN;
            }
            return MANUFACTURE.MANUFACTURE_OPPO;
        } catch (Throwable th) {
            // Rethrows the original throwable unchanged, so callers see the real exception type
            // and not a wrapper.
            throw sneakyThrow(th);
        }
    }

    /**
     * Each constant carries the lowercase name that getName returns, which is the same string
     * getManufacture matches against.
     */
    public enum MANUFACTURE {
        MANUFACTURE_UNKNOWN("unknown"),
        MANUFACTURE_VIVO("vivo"),
        MANUFACTURE_OPPO("oppo"),
        MANUFACTURE_XIAOMI("xiaomi"),
        MANUFACTURE_HUAWEI("huawei");

        private final String mName;

        private MANUFACTURE(String str) {
            this.mName = str;
        }

        public String getName() {
            return this.mName;
        }
    }

    // Rethrows any throwable without requiring a checked-exception declaration.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
