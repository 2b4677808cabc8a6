/*
 * Callbacks reporting whether an install succeeded or failed, plus optional extra string pairs
 * from alarmExtraMap.
 */
package com.taobao.movie.android.solid.listener;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

public interface SoInstallListener {
    @Nullable
    public Map<String, String> alarmExtraMap();

    void onInstallFail(@Nullable String errorMessage, @Nullable String errorDetail);

    void onInstallSuccess();
}
