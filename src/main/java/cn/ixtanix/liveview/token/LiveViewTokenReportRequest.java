/*
 * Describes one call by a fixed API name and version plus three nullable parameters: token,
 * tokenPassage and uniqueId. It is bound to LiveViewTokenReportBean as the type argument of
 * DamaiBaseRequest. Each accessor checks InstrumentAPI.support with the shared static $surgeonFlag
 * and its own key, and uses the field only when that check fails; otherwise surgeon$dispatch takes
 * over. Keys 1 to 6 form getter and setter pairs.
 */
package cn.ixtanix.liveview.token;

import com.alibaba.pictures.bricks.base.DamaiBaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.Nullable;

/**
 * token上报请求参数
 */
public final class LiveViewTokenReportRequest extends DamaiBaseRequest<LiveViewTokenReportBean> {
    private static transient ISurgeon $surgeonFlag;

    @Nullable
    private String token;

    @Nullable
    private Integer tokenPassage;

    @Nullable
    private String uniqueId;

    /**
     * Assigning the inherited API_NAME and VERSION here fixes them for every instance, whatever
     * parameters are set later.
     */
    public LiveViewTokenReportRequest() {
        this.API_NAME = "mtop.damai.mc.push.token.uploadnew";
        this.VERSION = "1.1";
    }

    @Nullable
    public final String getToken() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.token;
    }

    @Nullable
    public final Integer getTokenPassage() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.tokenPassage;
    }

    @Nullable
    public final String getUniqueId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.uniqueId;
    }

    public final void setToken(@Nullable String token) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, token});
            return;
        }
        this.token = token;
    }

    public final void setTokenPassage(@Nullable Integer tokenPassage) {
        ISurgeon surgeon = $surgeonFlag;
        // When dispatch is supported, the early return leaves tokenPassage as it was unless the
        // dispatched code sets it; on the plain path null clears it.
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, tokenPassage});
            return;
        }
        this.tokenPassage = tokenPassage;
    }

    public final void setUniqueId(@Nullable String uniqueId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, uniqueId});
            return;
        }
        this.uniqueId = uniqueId;
    }
}
