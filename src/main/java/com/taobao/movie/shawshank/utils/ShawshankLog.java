package com.taobao.movie.shawshank.utils;

import androidx.annotation.NonNull;

import com.taobao.movie.shawshank.sdk.ShawshankSDK;
import com.taobao.movie.shawshank.sdk.ShawshankSDKLogger;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * The static helpers forward to whatever logger ShawshankSDK.getLogger() returns. The instance
 * methods implement the logger interface.
 */
public class ShawshankLog implements ShawshankSDKLogger {
    public static void logDebug(@NonNull String TAG,@NonNull String info){
        ShawshankSDK.getLogger().debug(TAG,info);
    }
    public static void logError(@NonNull String TAG,@NonNull Exception e) {
        ShawshankSDK.getLogger().error(TAG,e);
    }

    @Override
    public void error(@NonNull String TAG, @NonNull Exception e) {
        e.getMessage();
    }

    @Override
    public void logger(@NonNull String TAG, @NonNull String apiName, @NonNull String msg) {
        ShawshankSDK.getLogger().error(TAG,"apiName:"+apiName+","+msg);
    }

    @Override
    public void logger(@NonNull String TAG, @NonNull String apiName, @NonNull MtopResponse mtopResponse) {
        ShawshankSDK.getLogger().error(TAG,"apiName:"+apiName);
    }

    /**
     * The plain string debug, error, info, verbose and warn methods do nothing in this
     * implementation.
     */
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
