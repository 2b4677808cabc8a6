package com.taobao.movie.shawshank.sdk;

import androidx.annotation.NonNull;

import unnamed.RequestWrapper;

/**
 * Invoked with a non-null wrapper before a task executes.
 */
public interface ShawshankSDKTaskCallback {

    void onPreTaskExecute(@NonNull RequestWrapper request);

}
