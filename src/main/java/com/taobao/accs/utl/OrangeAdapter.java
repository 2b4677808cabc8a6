package com.taobao.accs.utl;

import android.content.Context;
import android.content.SharedPreferences;

/** Settings of the push channel, kept in its own SharedPreferences file. */
public class OrangeAdapter {
    private static final String SP_NAME = "ACCS_SDK";

    public static void saveConfigToSP(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }
}
