/*
 * Sends a local data-board broadcast, but only in builds whose package name ends in "inner". In
 * other builds it does nothing.
 */
package com.taobao.movie.android.inittask.databoardtask;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.databoard.DataBoardManager;
import com.taobao.databoard.session.BroadCastUtil;
import com.taobao.movie.android.utils.GlobalAppUtil;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.util.Objects;

public class DataBoardTask {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Runs on every call; nothing records that a broadcast was already sent.
     */
    public static void sendDataBoardBroadcast(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{context});
            return;
        }
        String packageName = GlobalAppUtil.getApplication().getPackageName();
        // A null or empty package name skips the broadcast, just as a name without the suffix
        // does.
        if (!TextUtils.isEmpty(packageName) && packageName.endsWith("inner")) {
            context.getApplicationContext();
            DataBoardManager dataBoardManager = DataBoardManager.a();
            MovieAppInfo.getInstance().getAppKey();
            // Throws NullPointerException if DataBoardManager.a() returns null, so no broadcast is
            // sent then.
            Objects.requireNonNull(dataBoardManager);
            BroadCastUtil broadCastUtil = BroadCastUtil.a();
            context.getApplicationContext();
            Objects.requireNonNull(broadCastUtil);
            Intent intent = new Intent("com.taobao.databoard.broadcast");
            // Operation code 0 is the only value this method ever sends.
            intent.putExtra("com.taobao.databoard.broadcast.operation", 0);
            // Uses the caller's context and not the application context obtained above.
            context.sendBroadcast(intent);
        }
    }
}
