/*
 * Records in MovieCacheSet that the walkthrough has been opened, under a key tied to the app
 * version.
 */
package com.taobao.movie.android.app.home.util;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.appinfo.MovieAppInfo;

import unnamed.StringBuilderFactory;

public class WalkThroughUtil {
    private static transient ISurgeon $surgeonFlag;

    public static void setWalkThroughOpened(Context context) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{context});
        } else {
            // Example: version name 9.1.0 gives key has_opened_walk_through9.1.0, so each version
            // name has its own flag.
            MovieCacheSet.getInstance(context).putBoolean(StringBuilderFactory.create("has_opened_walk_through").append(MovieAppInfo.getInstance().getVersionName()).toString(), true);
        }
    }
}
