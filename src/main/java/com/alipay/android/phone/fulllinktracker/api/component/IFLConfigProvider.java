/*
 * Declares what the tracker asks its config source: whether and how to fetch a config for a target
 * process, a synchronous local read, a default fetch, per-node reporting, AB ids, and a handle
 * timeout that ChainPoint reads as seconds.
 */
package com.alipay.android.phone.fulllinktracker.api.component;

import com.alipay.android.phone.fulllinktracker.api.data.FLConfig;

import java.util.List;
import java.util.Map;

/** Supplies the full-link tracker's configuration and a few switches. */
public interface IFLConfigProvider {
    boolean shouldFetchFLConfig(int targetProcess);

    FLConfig fetchFLConfig(int targetProcess);

    FLConfig fetchLocalFLConfigBySync();

    boolean shouldFetchFLConfigByDefault();

    FLConfig fetchFLConfigByDefault();

    boolean isEachNodeReportEnabled();

    Map<String, String> getAbTestIds(List<String> abCodes);

    long getHandleTimeout();
}
