/*
 * Receives image load outcomes: a success or failure with its ImageStatistics, or a bare error
 * report.
 */
package com.alibaba.pictures.moimage;

import com.taobao.movie.android.sdk.infrastructure.monitor.ImageStatistics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IMoImageViewMonitor {

    void onSuccess(@NotNull ImageStatistics imageStatistics);

    void onFail(@NotNull ImageStatistics imageStatistics, @NotNull Exception e);

    /**
     * Unlike the other two callbacks, this one takes no ImageStatistics, and its url, code and
     * message may each be null.
     */
    void onError(@Nullable String url, @Nullable Integer errorCode, @Nullable String errorMsg);
}
