/*
 * Receives a system location result, which may be null, or a failure code with a message that is
 * never null.
 */
package com.alibaba.pictures.piclocation.listener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.LocationInfo2;

public interface LocateSystemListener {
    void onSystemLocationSuccess(@Nullable LocationInfo2 info);

    void onSystemLocationFailed(int code, @NotNull String msg);
}
