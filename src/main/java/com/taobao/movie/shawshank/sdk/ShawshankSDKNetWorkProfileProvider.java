/*
 * Supplies an optional profiling callback. It has paired hooks that run before and after the
 * network, interceptor and parse stages, plus execute and cancel hooks for a ShawshankAsyncTask.
 * getProfileCallback may return null, so callers must check it before use.
 */
package com.taobao.movie.shawshank.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ShawshankAsyncTask;

public interface ShawshankSDKNetWorkProfileProvider {

    @Nullable
    NetWorkProfileCallback getProfileCallback();

    interface NetWorkProfileCallback {

        void onPreNetWork(@NonNull Object request);

        void onPostNewWork(@NonNull Object response);

        void onPreInterceptor(@NonNull Object request);

        void onPostInterceptor(@NonNull Object response);

        void onPreParse(@NonNull Object request);

        void onPostParse(@NonNull Object request);

        void onPreExecute(ShawshankAsyncTask task);

        void onPostExecute(ShawshankAsyncTask task);

        void onCancelled(ShawshankAsyncTask task);
    }
}
