/*
 * Describes the request for the mtop.film.user.sms.set API, version 1.0, with a Boolean result and
 * two nullable string fields, on and off, that callers fill through setters before sending. Each
 * accessor first offers its call to the class-wide surgeon hook under its own key, and touches the
 * field only when the hook declines.
 */
package com.taobao.movie.android.app.settings.privacy.request;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.pictures.request.BaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class SmsPushStatusSetRequest extends BaseRequest<Boolean> {
    public static final int $stable = 8;
    /**
     * Shared by every instance. While InstrumentAPI.support accepts it for a key, the matching
     * accessor's work is routed to surgeon$dispatch.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Both fields start null and stay null until the matching setter runs.
     */
    @Nullable
    private String off;
    @Nullable
    private String on;

    public SmsPushStatusSetRequest() {
        this.API_NAME = "mtop.film.user.sms.set";
        this.NEED_ECODE = true;
        this.NEED_SESSION = false;
        this.VERSION = "1.0";
    }

    @Nullable
    public final String getOff() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.off;
    }

    @Nullable
    public final String getOn() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.on;
    }

    public final void setOff(@Nullable String off) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, off});
            return;
        }
        this.off = off;
    }

    public final void setOn(@Nullable String on) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, on});
            return;
        }
        this.on = on;
    }
}
