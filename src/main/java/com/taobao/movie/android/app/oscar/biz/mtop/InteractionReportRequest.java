/*
 * Reports an interaction for one item named by a bizType and a bizId, and is typed to return a
 * Boolean. An instance initializer writes the endpoint, version and flags to inherited fields, so
 * every new instance starts with them. Both ids are private and reached only through the four
 * accessors. Each accessor first offers the call to the hook held in $surgeonFlag under its own
 * key, "1" through "4", and touches the field only when the hook does not support that key.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.net.mtop.request.BaseRequest;

import org.jetbrains.annotations.Nullable;

public final class InteractionReportRequest extends BaseRequest<Boolean> {

    private static transient ISurgeon $surgeonFlag;

    {
        this.API_NAME = "mtop.film.MtopInteractionReportAPI.report";
        this.VERSION = "1.0";
        this.NEED_ECODE = false;
        this.NEED_SESSION = false;
    }

    /**
     * Both ids stay null until set, and the setters accept null.
     */
    @Nullable
    private String bizId;
    @Nullable
    private String bizType;

    @Nullable
    public final String getBizId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.bizId;
    }

    @Nullable
    public final String getBizType() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.bizType;
    }

    public final void setBizId(@Nullable String bizId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, bizId});
            return;
        }
        this.bizId = bizId;
    }

    public final void setBizType(@Nullable String bizType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, bizType});
            return;
        }
        this.bizType = bizType;
    }
}
