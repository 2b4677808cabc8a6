// Stand-in for the device-id SDK (no package registry serves it): gives one random id per process, kept in memory; nothing is read from the device or sent anywhere.
package com.ta.utdid2.device;

import android.content.Context;
import java.util.UUID;

public class UTDevice {
    private static String utdid;

    public static synchronized String getUtdid(Context context) {
        if (utdid == null) {
            utdid = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
        }
        return utdid;
    }
}
