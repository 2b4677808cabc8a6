/*
 * Holds optional per-request settings as nullable fields, with getters and setters that first ask
 * the static $surgeonFlag patch hook. Each method has its own string key; when
 * InstrumentAPI.support reports that key as handled, the call is sent to surgeon$dispatch and that
 * result is returned or applied. Otherwise the method reads or writes its field. Several getters
 * have no backing field and return a fixed null or false unless patched. The last five flags use
 * plain accessors that never consult the hook.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.Map;

import mtopsdk.mtop.domain.JsonTypeEnum;
import mtopsdk.mtop.intf.Mtop;

import org.jetbrains.annotations.Nullable;

public final class MtopRequestConfig {
    /**
     * Static and never assigned in this class, so the patch state is shared by every instance;
     * each method reads it once into a local before checking support.
     */
    private static transient ISurgeon $surgeonFlag;

    @Nullable
    private Boolean firstFlag;

    @Nullable
    private Boolean fourthFlag;

    @Nullable
    private Map<String, String> headers;

    @Nullable
    private Boolean secondFlag;

    @Nullable
    private Boolean thirdFlag;

    // Only forwards to a patch when one is installed; otherwise does nothing.
    public final void setRetryable(@Nullable Boolean bl) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, bl});
        }
    }

    @Nullable
    public final String getApiName() {
        // No field backs this value, so unpatched it returns null on every call, whatever was set
        // elsewhere.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            return (String) surgeon.surgeon$dispatch("19", new Object[]{this});
        }
        return null;
    }

    @Nullable
    public final Boolean getFirstFlag() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            // The hook's result is cast to Boolean, so a patch returning another type fails with
            // ClassCastException here rather than in the caller.
            return (Boolean) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.firstFlag;
    }

    @Nullable
    public final Boolean getSecondFlag() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Boolean) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return this.secondFlag;
    }

    @Nullable
    public final Boolean getThirdFlag() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (Boolean) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        return this.thirdFlag;
    }

    @Nullable
    public final Boolean getFourthFlag() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            return (Boolean) surgeon.surgeon$dispatch("13", new Object[]{this});
        }
        return this.fourthFlag;
    }

    @Nullable
    public final Map<String, String> getHeaders() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            // Unchecked raw cast: the map's key and value types are not verified, so a wrong
            // element type fails only when an entry is read.
            return (Map) surgeon.surgeon$dispatch("15", new Object[]{this});
        }
        return this.headers;
    }

    /**
     * Like getApiName, this has no backing field and gives null unless a patch answers key "21";
     * the same holds for getJsonType, getStatusCode, getTag, getTimeout and getWeights below.
     */
    @Nullable
    public final Mtop getMtop() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            return (Mtop) surgeon.surgeon$dispatch("21", new Object[]{this});
        }
        return null;
    }

    @Nullable
    public final JsonTypeEnum getJsonType() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            return (JsonTypeEnum) surgeon.surgeon$dispatch("17", new Object[]{this});
        }
        return null;
    }

    @Nullable
    public final Integer getStatusCode() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "31")) {
            return (Integer) surgeon.surgeon$dispatch("31", new Object[]{this});
        }
        return null;
    }

    @Nullable
    public final String getTag() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "27")) {
            return (String) surgeon.surgeon$dispatch("27", new Object[]{this});
        }
        return null;
    }

    @Nullable
    public final Integer getTimeout() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "29")) {
            return (Integer) surgeon.surgeon$dispatch("29", new Object[]{this});
        }
        return null;
    }

    @Nullable
    public final Double[] getWeights() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "23")) {
            return (Double[]) surgeon.surgeon$dispatch("23", new Object[]{this});
        }
        return null;
    }

    /**
     * Unpatched this is always false; patched, the Boolean result is unboxed, so a hook that
     * returns null throws NullPointerException.
     */
    public final boolean isEnabled() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "25")) {
            return ((Boolean) surgeon.surgeon$dispatch("25", new Object[]{this})).booleanValue();
        }
        return false;
    }

    public final void setFirstFlag(@Nullable Boolean bl) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            // The return after dispatch means a patched setter leaves firstFlag untouched, so an
            // unpatched getFirstFlag later still returns the older value.
            surgeon.surgeon$dispatch("6", new Object[]{this, bl});
            return;
        }
        this.firstFlag = bl;
    }

    public final void setSecondFlag(@Nullable Boolean bl) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, bl});
            return;
        }
        this.secondFlag = bl;
    }

    public final void setThirdFlag(@Nullable Boolean bl) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, bl});
            return;
        }
        this.thirdFlag = bl;
    }

    public final void setFourthFlag(@Nullable Boolean bl) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, bl});
            return;
        }
        this.fourthFlag = bl;
    }

    public final void setHeaders(@Nullable Map<String, String> map) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, map});
            return;
        }
        // The map reference is stored as given, and getHeaders hands back that same reference, so
        // changes made through either side are seen by both.
        this.headers = map;
    }

    /*
     * The switches of a Shawshank request that ShawShankRequestRouter hands over with the request
     * it routes to Dolores (wua token, cancel on a newer request, GET, https, login page).
     */
    @Nullable
    private Boolean useWua;

    @Nullable
    private Boolean autoCancel;

    @Nullable
    private Boolean useGet;

    @Nullable
    private Boolean needHttps;

    @Nullable
    private Boolean showLoginUI;

    /**
     * These accessors skip the patch hook entirely; each value is just the field, null until its
     * setter is called.
     */
    @Nullable
    public final Boolean getUseWua() {
        return useWua;
    }

    public final void setUseWua(@Nullable Boolean useWua) {
        this.useWua = useWua;
    }

    @Nullable
    public final Boolean getAutoCancel() {
        return autoCancel;
    }

    public final void setAutoCancel(@Nullable Boolean autoCancel) {
        this.autoCancel = autoCancel;
    }

    @Nullable
    public final Boolean getUseGet() {
        return useGet;
    }

    public final void setUseGet(@Nullable Boolean useGet) {
        this.useGet = useGet;
    }

    @Nullable
    public final Boolean getNeedHttps() {
        return needHttps;
    }

    public final void setNeedHttps(@Nullable Boolean needHttps) {
        this.needHttps = needHttps;
    }

    @Nullable
    public final Boolean getShowLoginUI() {
        return showLoginUI;
    }

    public final void setShowLoginUI(@Nullable Boolean showLoginUI) {
        this.showLoginUI = showLoginUI;
    }
}
