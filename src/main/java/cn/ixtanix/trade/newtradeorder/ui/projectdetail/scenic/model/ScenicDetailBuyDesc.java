/*
 * Pairs an introduction string with an optional highlight list and reports whether either has
 * anything to show. The accessors and hasDesc first offer the call to the static $surgeonFlag
 * through InstrumentAPI.support and surgeon$dispatch. When the id is not supported, they fall back
 * to the fields.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class ScenicDetailBuyDesc implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    @Nullable
    private ScenicDetailBuyHighlight highLight;
    @Nullable
    private String introduce;

    @Nullable
    public final ScenicDetailBuyHighlight getHighLight() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (ScenicDetailBuyHighlight) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.highLight;
    }

    @Nullable
    public final String getIntroduce() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.introduce;
    }

    /** True when there is an introduction text or at least one highlight entry. */
    public final boolean hasDesc() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Boolean) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        // An empty introduce string is treated like null and falls through to the highlight check.
        String introduce = this.introduce;
        if (introduce != null && introduce.length() != 0) {
            return true;
        }
        ScenicDetailBuyHighlight highLight = this.highLight;
        // A null highlight or a null content list gives false. A list with one entry gives true
        // even if that entry is itself an empty string.
        List<String> content = highLight == null ? null : highLight.getContent();
        return content != null && content.size() > 0;
    }

    public final void setHighLight(@Nullable ScenicDetailBuyHighlight highLight) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, highLight});
            return;
        }
        this.highLight = highLight;
    }

    public final void setIntroduce(@Nullable String introduce) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, introduce});
            return;
        }
        this.introduce = introduce;
    }
}
