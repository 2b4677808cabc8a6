/*
 * Wraps a nullable list of highlight strings, which ScenicDetailBuyDesc.hasDesc checks for
 * entries. getContent returns the stored list reference itself, so later changes to that list show
 * through. Each accessor first offers the call to $surgeonFlag through InstrumentAPI.support.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class ScenicDetailBuyHighlight implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    @Nullable
    private List<String> content;

    @Nullable
    public final List<String> getContent() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (List) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.content;
    }

    public final void setContent(@Nullable List<String> content) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, content});
            return;
        }
        this.content = content;
    }
}
