/*
 * Carries the parameters of a batch lottery draw and types its reply as BatchLotteryDrawResponse.
 * The constructor fills the inherited endpoint, version and flag fields, so a new instance only
 * needs its four optional strings set before it is sent. Every getter and setter first asks
 * InstrumentAPI whether the hook supports that accessor's own key. If it does, the call goes to
 * the hook with this instance and any argument, and the field is neither read nor written here.
 */
package com.taobao.movie.android.app.profile.biz.motp.request;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.profile.biz.motp.response.BatchLotteryDrawResponse;
import com.taobao.movie.android.net.mtop.request.BaseRequest;

import org.jetbrains.annotations.Nullable;

public final class BatchLotteryDrawRequest extends BaseRequest<BatchLotteryDrawResponse> {

    // hot-patch hook; when set, calls are dispatched through it
    private static transient ISurgeon $surgeonFlag;

    @Nullable
    private String lotteryMixIds;
    @Nullable
    private String uniqueSeq;
    @Nullable
    private String dataPoint;
    @Nullable
    private String cityCode;

    /**
     * All four parameters start null and may stay null, as their annotations allow.
     */
    public BatchLotteryDrawRequest() {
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

    /**
     * When the hook takes key "2", the assignment below is skipped, so the field keeps its old
     * value unless the hook sets it.
     */
    public final void setLotteryMixIds(@Nullable String s) {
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
    public final String getDataPoint() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return dataPoint;
    }

    public final void setDataPoint(@Nullable String s) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, s});
            return;
        }
        dataPoint = s;
    }

    @Nullable
    public final String getCityCode() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (String) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return cityCode;
    }

    public final void setCityCode(@Nullable String s) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, s});
            return;
        }
        cityCode = s;
    }
}
