// Stand-in for the video player service's stream-request helper (outside player engine, not served here): the DRM
// kinds this device's player can play. The stand-in plays no protected stream, so only the default kind (1).
package com.youku.playerservice.axp.utils;

import android.content.Context;

public class UpsUtil {
    public static int constructDrmType(Context context, String drmAbility) {
        return 1;
    }
}
