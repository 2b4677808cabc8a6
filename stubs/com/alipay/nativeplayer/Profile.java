// Stand-in for the native player's settings (com.alipay.nativeplayer): whether the platform player is used, and the profile the app names.
package com.alipay.nativeplayer;

import android.content.Context;

public final class Profile {
    public static boolean USE_SYSTEM_PLAYER = true;
    private static String name;
    private static String key;

    public static void initProfile(String profileName, String profileKey, Context context) {
        name = profileName;
        key = profileKey;
    }
}
