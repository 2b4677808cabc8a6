// Stand-in for the GCM client library (com.taobao.gcm registrar): keeps the registration id and the
// retry backoff in the "pref_gcm" preferences. No GCM service is reachable from this build, so
// register and unregister send nothing and no registration answer ever arrives.
package com.taobao.gcm;

import android.content.Context;
import android.content.SharedPreferences;

public final class GCMRegistrar {

    private static final int DEFAULT_BACKOFF_MS = 3000;

    private GCMRegistrar() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("pref_gcm", Context.MODE_PRIVATE);
    }

    public static boolean isRegistered(Context context) {
        return getRegistrationId(context).length() > 0;
    }

    public static String getRegistrationId(Context context) {
        return prefs(context).getString("regId", "");
    }

    public static void setRegistrationId(Context context, String regId) {
        prefs(context).edit().putString("regId", regId).apply();
    }

    public static String clearRegistrationId(Context context) {
        String old = getRegistrationId(context);
        setRegistrationId(context, "");
        return old;
    }

    /** Asks for a registration id; there is no GCM service here, so no answer comes back. */
    public static void register(Context context, String[] senderIds) {
        resetBackoff(context);
    }

    /** Asks to drop the registration; there is no GCM service here, so no answer comes back. */
    public static void unregister(Context context) {
        resetBackoff(context);
    }

    /** A registration answer arrived: the retry that waited for it is no longer needed. */
    public static void onRegistrationIntent(Context context) {
        prefs(context).edit().remove("pendingRetry").apply();
    }

    public static int getBackoff(Context context) {
        return prefs(context).getInt("backoff_ms", DEFAULT_BACKOFF_MS);
    }

    public static void setBackoff(Context context, int backoff) {
        prefs(context).edit().putInt("backoff_ms", backoff).apply();
    }

    public static void resetBackoff(Context context) {
        setBackoff(context, DEFAULT_BACKOFF_MS);
    }
}
