/*
 * Routes log calls to whatever logger ShawshankSDK.getLogger() returns. The static helpers all end
 * in that logger's debug or error method. The two logger overloads build an "apiName:" message and
 * send it at error level.
 */
package com.taobao.movie.shawshank.utils;

import androidx.annotation.NonNull;

import com.taobao.movie.shawshank.sdk.ShawshankSDK;
import com.taobao.movie.shawshank.sdk.ShawshankSDKLogger;

import mtopsdk.mtop.domain.MtopResponse;

public class ShawshankLog implements ShawshankSDKLogger {
    public static void logDebug(@NonNull String TAG,@NonNull String info){
        ShawshankSDK.getLogger().debug(TAG,info);
    }
    /**
     * Passes the exception object itself, so the SDK logger decides how to render it.
     */
    public static void logError(@NonNull String TAG,@NonNull Exception e) {
        ShawshankSDK.getLogger().error(TAG,e);
    }

    /** Same as logDebug; logD, a and c are its other names at the call sites. */
    public static void log(@NonNull String TAG, @NonNull String info) {
        logDebug(TAG, info);
    }

    public static void logD(@NonNull String TAG, @NonNull String info) {
        logDebug(TAG, info);
    }

    public static void a(@NonNull String TAG, @NonNull String info) {
        logDebug(TAG, info);
    }

    public static void c(@NonNull String TAG, @NonNull String info) {
        logDebug(TAG, info);
    }

    public static void logException(@NonNull String TAG, @NonNull Exception e) {
        logError(TAG, e);
    }

    @Override
    public void error(@NonNull String TAG, @NonNull Exception e) {
        e.getMessage();
    }

    @Override
    public void logger(@NonNull String TAG, @NonNull String apiName, @NonNull String msg) {
        // With apiName "order" and msg "timeout", this sends "apiName:order,timeout" as an error.
        ShawshankSDK.getLogger().error(TAG,"apiName:"+apiName+","+msg);
    }

    @Override
    public void logger(@NonNull String TAG, @NonNull String apiName, @NonNull MtopResponse mtopResponse) {
        // Only the API name is sent; nothing from mtopResponse goes into the message.
        ShawshankSDK.getLogger().error(TAG,"apiName:"+apiName);
    }

    @Override
    public void debug(@NonNull String TAG, @NonNull String msg) {

    }

    @Override
    public void error(@NonNull String TAG, @NonNull String msg) {

    }

    @Override
    public void info(@NonNull String TAG, @NonNull String msg) {

    }

    @Override
    public void verbose(@NonNull String TAG, @NonNull String msg) {

    }

    @Override
    public void warn(@NonNull String TAG, @NonNull String msg) {

    }
}
