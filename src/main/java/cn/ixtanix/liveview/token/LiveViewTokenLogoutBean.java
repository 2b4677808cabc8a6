/*
 * Serializable bean with a nullable String model and a nullable Boolean success, each read and
 * written through accessors. Each accessor checks InstrumentAPI.support against the shared static
 * $surgeonFlag with its own key and, if supported, hands the call to surgeon$dispatch instead of
 * using the field.
 */
package cn.ixtanix.liveview.token;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class LiveViewTokenLogoutBean implements Serializable {
    private static transient ISurgeon $surgeonFlag;

    @Nullable
    private String model;

    /**
     * Boxed Boolean, so it has three states; callers must treat null separately from false before
     * unboxing.
     */
    @Nullable
    private Boolean success;

    @Nullable
    public final String getModel() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.model;
    }

    @Nullable
    public final Boolean getSuccess() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.success;
    }

    public final void setModel(@Nullable String model) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, model});
            return;
        }
        this.model = model;
    }

    public final void setSuccess(@Nullable Boolean success) {
        ISurgeon surgeon = $surgeonFlag;
        // On this path the early return means success is not assigned here.
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, success});
            return;
        }
        this.success = success;
    }
}
