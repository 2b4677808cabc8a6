/*
 * Describes one remote request whose response is parsed into a TicketDetailDispatchBean. The
 * constructor fixes the API name and version 1.0 and requires neither ECODE nor a session. Callers
 * fill the four nullable string parameters through the setters before the base request sends it.
 * Each getter and setter first asks InstrumentAPI whether the static $surgeonFlag supports its
 * string key. If it does, the call goes to surgeon$dispatch with the instance (and the new value
 * for setters), and the field here is neither read nor written.
 */
package com.taobao.movie.android.app.presenter.product.request;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.pictures.request.BaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.product.model.TicketDetailDispatchBean;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class ProductDispatchRequest extends BaseRequest<TicketDetailDispatchBean> {
    /**
     * Static, so one flag is shared by every instance; for any key it does not support, each
     * accessor falls through to plain field access.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Paired with the StabilityInferred annotation on the class for Compose stability checks.
     */
    public static final int $stable = 8;
    @Nullable
    private String bizId;
    @Nullable
    private String bizType;
    @Nullable
    private String code;
    @Nullable
    private String comboCityId;

    /**
     * All four parameters start null and stay so until their setters run.
     */
    public ProductDispatchRequest() {
        this.API_NAME = "mtop.film.MtopIndependentAdvertiseAPI.queryDispatchData";
        this.VERSION = "1.0";
        this.NEED_ECODE = false;
        this.NEED_SESSION = false;
    }

    @Nullable
    public final String getBizId() {
        ISurgeon iSurgeon = $surgeonFlag;
        // Keys are per method: getters use odd keys and setters even ones, so a new or changed key
        // must not collide with an existing one.
        if (InstrumentAPI.support(iSurgeon, "7")) {
            return (String) iSurgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return this.bizId;
    }

    @Nullable
    public final String getBizType() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return (String) iSurgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.bizType;
    }

    @Nullable
    public final String getCode() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (String) iSurgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.code;
    }

    @Nullable
    public final String getComboCityId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (String) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.comboCityId;
    }

    public final void setBizId(@Nullable String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        // When dispatched, this.bizId is not assigned here.
        if (InstrumentAPI.support(iSurgeon, "8")) {
            iSurgeon.surgeon$dispatch("8", new Object[]{this, str});
        } else {
            this.bizId = str;
        }
    }

    public final void setBizType(@Nullable String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this, str});
        } else {
            this.bizType = str;
        }
    }

    public final void setCode(@Nullable String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, str});
        } else {
            this.code = str;
        }
    }

    public final void setComboCityId(@Nullable String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, str});
        } else {
            this.comboCityId = str;
        }
    }
}
