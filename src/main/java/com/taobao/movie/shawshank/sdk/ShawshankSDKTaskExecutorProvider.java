/*
 * Lets the SDK obtain the executors that run its tasks. Both getters may return null. A default
 * implementation backed by Android's AsyncTask executors is provided.
 */
package com.taobao.movie.shawshank.sdk;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

public interface ShawshankSDKTaskExecutorProvider {

    @Nullable
    Executor getTaskExecutor();

    @Nullable
    Executor getBackgroundTaskExecutor();

    /**
     * Regular tasks run in parallel on AsyncTask's shared thread pool. Background tasks run one at
     * a time, in submission order, on the serial executor. THREAD_POOL_EXECUTOR was added in API
     * 11, hence the TargetApi annotation.
     */
    public static final @NonNull
    ShawshankSDKTaskExecutorProvider DefaultTaskExecutorProvider=new ShawshankSDKTaskExecutorProvider(){
        @Override
        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        public Executor getTaskExecutor() {
            return AsyncTask.THREAD_POOL_EXECUTOR;
        }
        @Override
        @Nullable public  Executor getBackgroundTaskExecutor(){
            return AsyncTask.SERIAL_EXECUTOR;
        }
    };
}
