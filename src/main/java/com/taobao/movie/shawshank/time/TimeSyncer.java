/*
 * Keeps an offset between the server clock and the local clock so that callers can read an
 * estimated server time. requestServerTime sends the timestamp Request. On success it adds half
 * the measured round trip to the server's value and stores the difference from local time in
 * timeDiff. init starts the first request and registers a receiver for date and time changes, and
 * each such broadcast triggers a new request; uninit unregisters the receiver. All the time
 * getters return local time plus timeDiff.
 */
package com.taobao.movie.shawshank.time;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.taobao.movie.shawshank.Shawshank;
import com.taobao.movie.shawshank.ShawshankRequest;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.LoggingShawshankListener;
import unnamed.ShawshankLoggerImpl;
import com.taobao.movie.shawshank.ShawshankResponse;
import unnamed.StringBuilderUtil2;

public class TimeSyncer {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Set at the start of each request and cleared by onFail, uninit and the time-change receiver.
     * While it is set, sync and init return without sending a request.
     */
    @NonNull
    private static AtomicBoolean syncing = new AtomicBoolean(false);
    /**
     * This stays 0 until a sync succeeds, so until then currentServerTime equals local time. A
     * failed or unparsable reply leaves the previous value in place.
     */
    private static long timeDiff = 0; //单位为毫秒
    @NonNull
    private static AppTimeChangeReceiver timeChangeReceiver = new AppTimeChangeReceiver();
    /**
     * Prevents the same receiver from being registered twice across repeated init calls.
     */
    private static boolean timeChangeReceiverRegistered = false;

    static void syncTime() {
        requestServerTime();
    }

    private static void requestServerTime() {
        ShawshankLoggerImpl.logDebug("TimeSyncer", "asyncTime");
        syncing.set(true);
        // Local send time, used to estimate the reply's travel time when it arrives.
        final long startMillis = System.currentTimeMillis();

        Shawshank shawshank = new Shawshank();
        ShawshankRequest request = new ShawshankRequest();
        request.setRequest(new Request());
        request.setClz(Response.class);
        request.setAutoCancel(false);
        request.setMovieApi(false);

        request.setListener(new LoggingShawshankListener<Response>() {
            @Override
            public void onFail(@NonNull ShawshankResponse<Response> fb) {
                ShawshankLoggerImpl.logDebug("TimeSyncer", "onFail");
                super.onFail(fb);
                syncing.set(false);
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<Response> fb) {
                ShawshankLoggerImpl.logDebug("TimeSyncer", "onSuccess");
                long endMillis = System.currentTimeMillis();
                // Half the round trip approximates the one-way delay, and the shift divides by
                // two. For example, a send at 1000 and a reply at 1400 give 200.
                long costMillis = (endMillis - startMillis) >> 1;

                try {
                    Response resp = fb.data;
                    if (resp != null && !TextUtils.isEmpty(resp.t)) {
                        // A non-numeric t throws NumberFormatException, which the catch below
                        // logs, leaving timeDiff unchanged.
                        long serverTimeMillis = Long.parseLong(resp.t);
                        serverTimeMillis = serverTimeMillis + costMillis;
                        // Continuing the example, a server value of 5000 becomes 5200; with a
                        // local now of 1400, timeDiff is 3800.
                        timeDiff = serverTimeMillis - System.currentTimeMillis();
                        ShawshankLoggerImpl.logDebug("TimeSyncer", "timeDiff=" + timeDiff);
                    } else {
                        ShawshankLoggerImpl.logDebug("TimeSyncer", "resp or resp.t is null");
                    }
                } catch (Exception e) {
                    ShawshankLoggerImpl.logError("TimeSyncer", e);
                }
            }
        });
        shawshank.a(request, false);
    }

    public static long currentServerTime() {
        // For example, a local time of 2000 with a diff of 3800 gives 5200.
        return System.currentTimeMillis() + timeDiff;
    }

    /** The same value as currentServerTime(), under the names its callers use. */
    public static long getServerTime() {
        return currentServerTime();
    }

    public static long f() {
        return currentServerTime();
    }

    public static long getCurrentTime() {
        return currentServerTime();
    }

    public static long currentTimeMillis() {
        return currentServerTime();
    }

    public static long getCurrentTimeMillis() {
        return currentServerTime();
    }

    public static long getServerTimeMillis() {
        return currentServerTime();
    }

    public static long getSyncedTime() {
        return currentServerTime();
    }

    /** Asks for the server time again unless a request is already running. */
    public static void sync(@NonNull Context context) {
        if (syncing.get()) {
            return;
        }
        syncTime();
    }

    public static void start(@NonNull Context context) {
        init(context);
    }

    public static void release(@NonNull Context context) {
        uninit(context);
    }

    public static void init(@NonNull Context context) {
        // Returning here also skips registering the receiver.
        if (syncing.get()) {
            return;
        }

        ShawshankLoggerImpl.logDebug("TimeSyncer", "init");

        requestServerTime();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_DATE_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        if (!timeChangeReceiverRegistered) {
            context.registerReceiver(timeChangeReceiver, intentFilter);
            timeChangeReceiverRegistered = true;
        }
    }

    public static void uninit(@NonNull Context context) {
        try {
            ShawshankLoggerImpl.logDebug("TimeSyncer", "unInit");
            // Clearing both flags lets a later init send a request and register the receiver
            // again. Unregistering a receiver that is not registered throws
            // IllegalArgumentException, which the catch logs.
            syncing.set(false);
            timeChangeReceiverRegistered = false;
            context.unregisterReceiver(timeChangeReceiver);
        } catch (Exception e) {
            ShawshankLoggerImpl.logError("TimeSyncer", e);
        }
    }

    /**
     * A change to the device date or time shifts the local clock, which is why a fresh offset is
     * requested.
     */
    private static class AppTimeChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, @NonNull Intent intent) {
            ShawshankLoggerImpl.logDebug("TimeSyncer", StringBuilderUtil2.createBuilder("onReceive ").append(intent.getAction()).toString());
            syncing.set(false);
            // syncTime does not check the flag, so a request is sent even while another one is
            // still running.
            syncTime();
        }
    }
}
