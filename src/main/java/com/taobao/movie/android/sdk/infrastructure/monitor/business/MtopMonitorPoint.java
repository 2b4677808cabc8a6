/*
 * Monitors an mtop request under the point name "mtop". It carries return code, error code, API
 * version, request data and trace id set by the caller, and it writes them into the extra-data map
 * when the base point asks for it. The return code is not kept for output here; it goes to the
 * base business code instead. Each method checks its own surgeon key first, and the keys used run
 * from "1" to "11", each once.
 */
package com.taobao.movie.android.sdk.infrastructure.monitor.business;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.yymidservice.appmonitor.base.BaseTppAppMonitorPoint;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MtopMonitorPoint extends BaseTppAppMonitorPoint {
    private static transient ISurgeon $surgeonFlag;

    @NotNull
    @Override
    public String getPointName() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (String) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        return "mtop";
    }

    /**
     * Has no getter; it is written only by setReturnCode, which also passes the value on as the
     * business code.
     */
    private @Nullable String returnCode;

    private @Nullable String errorCode;

    private @Nullable String apiVersion;

    private @Nullable String requestData;

    /**
     * Unlike the other fields, a null trace id leaves its key out of the map entirely rather than
     * writing an empty string.
     */
    private @Nullable String traceId;

    public final void setReturnCode(@Nullable String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, str});
            return;
        }
        returnCode = str;
        // Keeps the field and the base business code in step with the same value.
        setBizCode(str);
    }

    public final @Nullable String getErrorCode() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return errorCode;
    }

    public final void setErrorCode(@Nullable String errorCode) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, errorCode});
            return;
        }
        this.errorCode = errorCode;
    }

    public final @Nullable String getApiVersion() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return apiVersion;
    }

    public final void setApiVersion(@Nullable String apiVersion) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, apiVersion});
            return;
        }
        this.apiVersion = apiVersion;
    }

    public final @Nullable String getRequestData() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return requestData;
    }

    public final void setRequestData(@Nullable String requestData) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, requestData});
            return;
        }
        this.requestData = requestData;
    }

    public final @Nullable String getTraceId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (String) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return traceId;
    }

    public final void setTraceId(@Nullable String traceId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, traceId});
            return;
        }
        this.traceId = traceId;
    }

    @Override
    public void fillExtraData(@Nullable HashMap<String, String> extraDataMap) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, extraDataMap});
            return;
        }
        // Error code, API version and request data are always written when the map is non-null,
        // with an empty string in place of null, so the keys are present even when unset.
        if (extraDataMap != null) {
            extraDataMap.put("errorCode", errorCode != null ? errorCode: "");
        }
        if (extraDataMap != null) {
            extraDataMap.put("apiVersion", apiVersion != null ? apiVersion: "");
        }
        if (extraDataMap != null) {
            extraDataMap.put("requestData", requestData != null ? requestData: "");
        }

        // The trace id is added only when it is non-null, so a missing id gives no "traceId" key
        // at all.
        if (traceId != null) {
            if (extraDataMap != null) {
                extraDataMap.put("traceId", traceId);
            }
        }
        // Unlike DoloresMtopTimeMonitor, the base fill runs after the local puts, so any base
        // entry under the same key replaces the value written here.
        super.fillExtraData(extraDataMap);
    }
}
