/*
 * Prefetch settings: an on/off switch, a cache limit, a delay and a blacklist of parameters to
 * ignore.
 */
package com.alibaba.aliweex.adapter.module.prefetch;

import android.support.annotation.NonNull;

import java.util.List;

interface IRemoteConfig {
    boolean isEnabled();

    int getMaxCacheNum();

    long getDelayTime();

    @NonNull
    List<String> getIgnoreParamsBlackList();
}
