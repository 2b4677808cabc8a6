/*
 * Targets the same batch lottery draw endpoint as BatchLotteryDrawRequest, but types the reply as
 * BatchLotteryDrawResult and carries no data point. The constructor fills the inherited endpoint
 * fields. Each accessor hands the call to the hook when InstrumentAPI reports support for its key,
 * and the field is not touched here in that case.
 */
package com.taobao.movie.android.app.profile.biz.motp.request;

import com.alibaba.pictures.request.BaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.profile.model.BatchLotteryDrawResult;

import org.jetbrains.annotations.Nullable;

public final class HeartbeatRedPacketReceiveRequest extends BaseRequest<BatchLotteryDrawResult> {

    // hot-patch hook; when set, calls are dispatched through it
    private static transient ISurgeon $surgeonFlag;

    @Nullable
    private String lotteryMixIds;
    @Nullable
    private String uniqueSeq;
    @Nullable
    private String cityCode;

    /**
     * These values match BatchLotteryDrawRequest's exactly, so both classes name the same server
     * method and version.
     */
    public HeartbeatRedPacketReceiveRequest() {
        API_NAME = "mtop.film.MtopLuckyDrawAPI.batchLotteryDraw";
        VERSION = "9.3";
        NEED_ECODE = true;
        NEED_SESSION = true;
    }

    @Nullable
    public final String getLotteryMixIds() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return lotteryMixIds;
    }

    public final void setLotteryMixIds(@Nullable String s) {
        // If the hook handles the call, the field is left untouched and the patched setter decides
        // what is stored.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, s});
            return;
        }
        lotteryMixIds = s;
    }

    @Nullable
    public final String getUniqueSeq() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return uniqueSeq;
    }

    public final void setUniqueSeq(@Nullable String s) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, s});
            return;
        }
        uniqueSeq = s;
    }

    @Nullable
    public final String getCityCode() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return cityCode;
    }

    public final void setCityCode(@Nullable String s) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, s});
            return;
        }
        cityCode = s;
    }
}
