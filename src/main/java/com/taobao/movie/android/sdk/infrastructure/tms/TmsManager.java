/*
 * Holds the constant INITIAL_CODE, zero; loading the class also reads the app's environment mode
 * name and discards it.
 */
package com.taobao.movie.android.sdk.infrastructure.tms;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.taobao.movie.appinfo.MovieAppInfo;

public class TmsManager {
    private static transient ISurgeon $surgeonFlag;
    public static final int INITIAL_CODE;

    static {
        INITIAL_CODE = 0;
        MovieAppInfo.getInstance().getEnvMode().name();
    }
}
