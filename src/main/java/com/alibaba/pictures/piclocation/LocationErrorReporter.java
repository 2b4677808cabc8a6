/*
 * Reports the outcome of each location start and lookup step as a result code with a message,
 * adding the location info or the refresh config where that step has one.
 */
package com.alibaba.pictures.piclocation;

import org.jetbrains.annotations.Nullable;

import unnamed.LocationInfo2;
import unnamed.RefreshConfig;

public interface LocationErrorReporter {

    void reportStartSystemLocateInfo(int resultCode, @Nullable String msg);

    void reportStartHWLocateInfo(int resultCode, @Nullable String msg);

    void reportGpsLocateInfo(@Nullable LocationInfo2 info, int resultCode, @Nullable String msg);

    void reportStartLocateInfo(int resultCode, @Nullable String msg, @Nullable RefreshConfig config);

    /**
     * Takes the same values as reportStartLocateInfo, plus the isContinue flag.
     */
    void reportStartLocationAsyn(int resultCode, @Nullable String msg, boolean isContinue, @Nullable RefreshConfig config);

}
