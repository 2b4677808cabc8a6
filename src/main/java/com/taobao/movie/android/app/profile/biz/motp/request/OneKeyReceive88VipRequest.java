/*
 * Sends a one-key activation with an optional spm value and types the reply as a plain Object. The
 * constructor fills the inherited endpoint fields. The spm getter and setter pass to the hook
 * under keys "1" and "2" when InstrumentAPI reports support, and otherwise read or write the field
 * directly.
 */
package com.taobao.movie.android.app.profile.biz.motp.request;

import com.alibaba.pictures.request.BaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.Nullable;

public final class OneKeyReceive88VipRequest extends BaseRequest<Object> {

    // hot-patch hook; when set, calls are dispatched through it
    private static transient ISurgeon $surgeonFlag;

    public OneKeyReceive88VipRequest() {
        API_NAME = "mtop.film.mtopblackvipapi.activate";
        VERSION = "1.0";
        NEED_ECODE = true;
        NEED_SESSION = true;
    }

    @Nullable
    private String spm;

    @Nullable
    public final String getSpm() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return spm;
    }

    public final void setSpm(@Nullable String s) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, s});
            return;
        }
        spm = s;
    }
}
