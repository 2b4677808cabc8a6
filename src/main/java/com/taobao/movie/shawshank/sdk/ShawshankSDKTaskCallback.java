package com.taobao.movie.shawshank.sdk;

import androidx.annotation.NonNull;

import com.taobao.movie.shawshank.ShawshankRequestWrapper;

/**
 * Invoked with a non-null wrapper when a task is created, before it executes.
 */
public interface ShawshankSDKTaskCallback {

    void onTaskCreated(@NonNull ShawshankRequestWrapper request);

}
