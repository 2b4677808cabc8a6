/*
 * Implements HeaderInjector by returning a new, empty, mutable HashMap for each URL, so callers
 * can add entries without affecting later calls. When InstrumentAPI.support accepts id "1" on
 * $surgeonFlag, the map comes from surgeon$dispatch instead.
 */
package com.taobao.movie.android.videocache.headers;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.HashMap;
import java.util.Map;

/**
 * Does not add additional headers.
 *
 */
public class EmptyHeadersInjector implements HeaderInjector {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public Map<String, String> addHeaders(String url) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (Map) iSurgeon.surgeon$dispatch("1", new Object[]{this, url});
        }
        return new HashMap<>();
    }
}
