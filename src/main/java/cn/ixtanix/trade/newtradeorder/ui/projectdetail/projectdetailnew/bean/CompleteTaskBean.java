/*
 * Serializable result with a nullable return code, message and Boolean value, each read and
 * written through final accessors. Every accessor first asks InstrumentAPI.support whether the
 * static $surgeonFlag handles its string id, "1" to "6". If so, the receiver and any argument are
 * packed into an Object array for surgeon$dispatch: a getter returns its result and a setter stops
 * there. Otherwise the field is read or assigned directly.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class CompleteTaskBean implements Serializable {
    /**
     * Static and transient, so it is shared by all instances and is no part of any instance's
     * serialized state.
     */
    private static transient ISurgeon $surgeonFlag;
    @Nullable
    private String returnCode;
    @Nullable
    private String returnMessage;
    @Nullable
    private Boolean returnValue;

    @Nullable
    public final String getReturnCode() {
        ISurgeon surgeon$dispatch = $surgeonFlag;
        if (InstrumentAPI.support(surgeon$dispatch, "1")) {
            return (String) surgeon$dispatch.surgeon$dispatch("1", new Object[]{this});
        }
        return this.returnCode;
    }

    public final void setReturnCode(@Nullable String str) {
        ISurgeon surgeon$dispatch = $surgeonFlag;
        if (InstrumentAPI.support(surgeon$dispatch, "2")) {
            surgeon$dispatch.surgeon$dispatch("2", new Object[]{this, str});
            return;
        }
        this.returnCode = str;
    }

    @Nullable
    public final String getReturnMessage() {
        ISurgeon surgeon$dispatch = $surgeonFlag;
        if (InstrumentAPI.support(surgeon$dispatch, "3")) {
            return (String) surgeon$dispatch.surgeon$dispatch("3", new Object[]{this});
        }
        return this.returnMessage;
    }

    public final void setReturnMessage(@Nullable String str) {
        ISurgeon surgeon$dispatch = $surgeonFlag;
        if (InstrumentAPI.support(surgeon$dispatch, "4")) {
            surgeon$dispatch.surgeon$dispatch("4", new Object[]{this, str});
            return;
        }
        this.returnMessage = str;
    }

    @Nullable
    public final Boolean getReturnValue() {
        ISurgeon surgeon$dispatch = $surgeonFlag;
        if (InstrumentAPI.support(surgeon$dispatch, "5")) {
            return (Boolean) surgeon$dispatch.surgeon$dispatch("5", new Object[]{this});
        }
        return this.returnValue;
    }

    /**
     * Stores a boxed Boolean, so null stays distinct from false, and getReturnValue hands null
     * back unchanged; callers must check before unboxing.
     */
    public final void setReturnValue(@Nullable Boolean bool) {
        ISurgeon surgeon$dispatch = $surgeonFlag;
        if (InstrumentAPI.support(surgeon$dispatch, "6")) {
            surgeon$dispatch.surgeon$dispatch("6", new Object[]{this, bool});
            return;
        }
        this.returnValue = bool;
    }
}
