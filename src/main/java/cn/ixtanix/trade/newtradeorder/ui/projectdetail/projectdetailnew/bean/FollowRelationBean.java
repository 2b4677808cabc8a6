/*
 * Serializable holder of one nullable Boolean success flag. Its final accessors first offer each
 * call to the static $surgeonFlag dispatcher under ids "1" and "2", and they read or write the
 * field only when InstrumentAPI.support declines.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class FollowRelationBean implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    @Nullable
    private Boolean success;

    /**
     * May return null, so callers must check before unboxing to boolean.
     */
    @Nullable
    public final Boolean getSuccess() {
        ISurgeon surgeon$dispatch = $surgeonFlag;
        if (InstrumentAPI.support(surgeon$dispatch, "1")) {
            return (Boolean) surgeon$dispatch.surgeon$dispatch("1", new Object[]{this});
        }
        return this.success;
    }

    public final void setSuccess(@Nullable Boolean bool) {
        ISurgeon surgeon$dispatch = $surgeonFlag;
        if (InstrumentAPI.support(surgeon$dispatch, "2")) {
            surgeon$dispatch.surgeon$dispatch("2", new Object[]{this, bool});
            return;
        }
        this.success = bool;
    }
}
