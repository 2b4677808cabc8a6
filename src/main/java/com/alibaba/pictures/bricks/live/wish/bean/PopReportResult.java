/*
 * Holds the result string of the pop report API, exposed through accessors that a static handler
 * can take over.
 */
package com.alibaba.pictures.bricks.live.wish.bean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

/**
 * <br/> API结果实体类
 */
public final class PopReportResult implements Serializable {
    /**
     * When InstrumentAPI supports key "1" or "2", the getter or setter forwards to this handler
     * instead of reading or writing result.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Null until set, so callers of getResult must handle null.
     */
    @Nullable
    private String result;

    /**
     * API结果
     */
    @Nullable
    public final String getResult() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return result;
    }

    /**
     * API结果
     */
    public final void setResult(@Nullable String result) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, result});
            // Returning prevents the field write once the handler has taken the call.
            return;
        }
        this.result = result;
    }
}
