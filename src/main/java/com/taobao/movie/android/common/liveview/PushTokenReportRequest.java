/*
 * Describes the push token upload call to the base request. The constructor fills in the API name,
 * version and ecode and session flags that BaseRequest exposes. Callers set the nullable token and
 * tokenPassage fields.
 */
package com.taobao.movie.android.common.liveview;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PushTokenReportRequest extends com.alibaba.pictures.request.BaseRequest<PushTokenReportMo> {
    private static transient ISurgeon $surgeonFlag;

    @JvmField
    @Nullable
    public Integer tokenPassage;
    @JvmField
    @Nullable
    public String token;
    @NotNull
    @Override
    public String markRequestLabel() {
        // If InstrumentAPI.support accepts $surgeonFlag for key "1", surgeon$dispatch supplies the
        // label and the "damai" literal is skipped.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return "damai";
    }

    /**
     * Both flags are set true here, whereas the two region request classes default theirs to
     * false.
     */
    public PushTokenReportRequest() {
        API_NAME = "mtop.damai.mc.push.token.upload";
        VERSION = "1.0";
        NEED_ECODE = true;
        NEED_SESSION = true;
    }
}
