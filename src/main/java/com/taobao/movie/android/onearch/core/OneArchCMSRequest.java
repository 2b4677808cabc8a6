/*
 * MTOP request whose result type is a fastjson JSONObject. It carries a pattern name, a pattern
 * version and a request id. For preloading it builds a cache key from the API name and these three
 * fields, and it labels itself "standard". Every method shown first defers to the static ISurgeon
 * hook when it supports that method's key; keys 1 to 8 each map to one method.
 */
package com.taobao.movie.android.onearch.core;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.pictures.dolores.preload.IPreloadRequest;
import com.alibaba.pictures.request.BaseMtopRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.StringBuilderUtil2;

public final class OneArchCMSRequest extends BaseMtopRequest<JSONObject> implements IPreloadRequest {
    private static transient ISurgeon $surgeonFlag;
    /**
     * All three fields are nullable and start unset. In the code shown they are read only by their
     * getters and by preLoadCacheKey.
     */
    @Nullable
    private String patternName;
    @Nullable
    private String patternVersion;
    @Nullable
    private String requestId;

    @Nullable
    public final String getPatternName() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (String) iSurgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.patternName;
    }

    @Nullable
    public final String getPatternVersion() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return (String) iSurgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.patternVersion;
    }

    @Nullable
    public final String getRequestId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (String) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.requestId;
    }

    @Override
    @NotNull
    public String preLoadCacheKey() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            return (String) iSurgeon.surgeon$dispatch("7", new Object[]{this});
        }
        // Appends the API name, patternName, patternVersion and requestId, in that order and with
        // no separators, to a builder created from "CMS". For API a, name p, version 1 and id 7,
        // the pieces follow the prefix as a, p, 1, 7. The fields are read at call time, so
        // changing one afterwards changes the key.
        return StringBuilderUtil2.createBuilder("CMS").append(getApiName()).append(this.patternName).append(this.patternVersion).append(this.requestId).toString();
    }

    public final void setPatternName(@Nullable String patternName) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, patternName});
            return;
        }
        this.patternName = patternName;
    }

    public final void setPatternVersion(@Nullable String patternVersion) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this, patternVersion});
            return;
        }
        this.patternVersion = patternVersion;
    }

    /**
     * Set all three fields before preLoadCacheKey is requested, or the key is built from the
     * earlier values.
     */
    public final void setRequestId(@Nullable String requestId) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, requestId});
            return;
        }
        this.requestId = requestId;
    }

    @Override
    @NotNull
    public String markRequestLabel() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            return (String) iSurgeon.surgeon$dispatch("8", new Object[]{this});
        }
        // A fixed label that does not depend on any field, unless the hook handles key 8.
        return "standard";
    }
}
