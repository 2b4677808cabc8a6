/*
 * Decides which server environment is in use by reading one setting from a content provider, but
 * only when AppCommonUtility.isDebug() returns true; otherwise the environment stays online. The
 * constructor is the only place getValue runs, so getEnv returns whatever that single read
 * produced. The result is kept per instance rather than in a static field.
 */
package com.alipay.mobile.artvc.utilities;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.alipay.mobile.artvc.log.Log;

public class EnvSwitcher {
    private static final String ENV_SETTING_URI       = "content://com.alipay.setting/GWFServerUrl";
    private static final String ENV_SETTIN_ONLINE     = "https://gateway.example/mgw.htm";
    private static final String ENV_SETTIN_PRE        = "https://gateway-pre.example/mgw.htm";
    private static final String ENV_SETTIN_DEV        = "http://gateway-dev.example/mgw.htm";
    private static final String ENV_SETTIN_TEST       = "https://gateway-test.example/mgw.htm";
    private static final String TAG = "EnvSwitcher";

    public static final int ENV_CASE_ONLINE           = 0;
    public static final int ENV_CASE_PRE              = 1;
    public static final int ENV_CASE_DEV              = 2;
    public static final int ENV_CASE_TEST             = 3;
    public static final int ENV_CASE_SANDBOX          = 4;

    /**
     * Starts as ENV_CASE_ONLINE. getValue only ever assigns ONLINE, PRE, DEV or TEST, so getEnv
     * returns a value from 0 to 3 and never ENV_CASE_SANDBOX.
     */
    private int             ENV_CASE                  = ENV_CASE_ONLINE;
    private Context         context                   = null;

    public EnvSwitcher(Context context) {
        this.context = context;
        // When isDebug returns false, the provider is never queried and getEnv returns
        // ENV_CASE_ONLINE.
        if (AppCommonUtility.isDebug()) {
            getValue();
        }
    }

    private void getValue() {
        Cursor cursor = null;
        try {
            // A null projection returns every column, but only column 0 of the first row is read
            // below.
            cursor = context.getContentResolver().query(Uri.parse(ENV_SETTING_URI), null, null, null, null);
            if (null != cursor) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    // If this string is null, value.equals throws; the catch logs it and ENV_CASE
                    // keeps its earlier value.
                    String value = cursor.getString(0);
                    Log.D(TAG, "getValue "+ENV_SETTING_URI+": " + value);

                    if (value.equals(ENV_SETTIN_ONLINE)) {
                        ENV_CASE = ENV_CASE_ONLINE;
                    } else if (value.equals(ENV_SETTIN_DEV)) {
                        ENV_CASE = ENV_CASE_DEV;
                    } else if (value.equals(ENV_SETTIN_TEST)) {
                        ENV_CASE = ENV_CASE_TEST;
                    } else if (value.equals(ENV_SETTIN_PRE)) {
                        ENV_CASE = ENV_CASE_PRE;
                    } else {
                        ENV_CASE = ENV_CASE_ONLINE;
                    }
                    Log.D(TAG, "ENV_CASE =  " + ENV_CASE);
                }
            }
        } catch (Exception e) {
            Log.D(TAG, "getValue failed, " + e.getMessage());
        } finally {
            // The cursor is closed on the normal path and after a caught exception alike.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public int getEnv() {
        return ENV_CASE;
    }


}
