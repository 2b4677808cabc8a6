/*
 * Holds the name of the SharedPreferences file used by the gateway settings.
 */
package com.ali.user.mobile.app.config;

public class AliuserGlobals {
    /***Aliuser SharedPreferences*/
    public static final String GLOBAL_SHARED_PREFERENCES = "aliuserSP";

}
