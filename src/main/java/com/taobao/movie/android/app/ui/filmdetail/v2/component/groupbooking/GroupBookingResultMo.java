/*
 * Holds three nullable strings that serve as GroupBookingStartRequest's declared result type.
 * Every getter and setter first asks InstrumentAPI whether the static surgeon supports that
 * method's key. If it does, the call goes to surgeon$dispatch and the field is neither read nor
 * written; otherwise the method plainly reads or writes the field.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.groupbooking;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class GroupBookingResultMo implements Serializable {
    /**
     * Being static, it is shared by all instances and is never part of serialized state, so the
     * transient modifier adds nothing.
     */
    private static transient ISurgeon $surgeonFlag;
    @Nullable
    private String flowEndTime;
    @Nullable
    private String flowId;
    @Nullable
    private String mixId;

    @Nullable
    public final String getFlowEndTime() {
        ISurgeon surgeon = $surgeonFlag;
        // Each method in this class has its own key string, so a key here identifies exactly one
        // accessor when dispatching.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.flowEndTime;
    }

    @Nullable
    public final String getFlowId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.flowId;
    }

    @Nullable
    public final String getMixId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.mixId;
    }

    public final void setFlowEndTime(@Nullable String flowEndTime) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            // The argument array holds the receiver first and then the new value, which is the
            // shape every setter here uses.
            surgeon.surgeon$dispatch("2", new Object[]{this, flowEndTime});
            return;
        }
        this.flowEndTime = flowEndTime;
    }

    public final void setFlowId(@Nullable String flowId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, flowId});
            return;
        }
        this.flowId = flowId;
    }

    public final void setMixId(@Nullable String mixId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, mixId});
            return;
        }
        this.mixId = mixId;
    }
}
