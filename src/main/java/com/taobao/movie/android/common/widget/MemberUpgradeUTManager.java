/*
 * Holds one process-wide MemberUpgradeEnable, set through the INSTANCE singleton and read by
 * isUpgradeEnabled. The value lives in a static field, so every caller sees the last one set.
 * Upgrade counts as enabled only while a non-null value reports isEnabled true.
 */
package com.taobao.movie.android.common.widget;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MemberUpgradeUTManager {
    private static transient ISurgeon $surgeonFlag;
    @NotNull
    public static final MemberUpgradeUTManager INSTANCE = new MemberUpgradeUTManager();
    @Nullable
    private static MemberUpgradeEnable memberUpgradeEnable;

    private MemberUpgradeUTManager() {
    }

    public final boolean isUpgradeEnabled() {
        ISurgeon surgeon = $surgeonFlag;
        boolean z = true;
        if (InstrumentAPI.support(surgeon, "3")) {
            return ((Boolean) surgeon.surgeon$dispatch("3", new Object[]{this})).booleanValue();
        }
        MemberUpgradeEnable memberUpgradeEnable2 = memberUpgradeEnable;
        if (memberUpgradeEnable2 == null || !memberUpgradeEnable2.isEnabled()) {
            z = false;
        }
        return z;
    }

    /**
     * Passing null clears the stored value, after which isUpgradeEnabled returns false.
     */
    public final void setMemberUpgradeEnable(@Nullable MemberUpgradeEnable memberUpgradeEnable2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, memberUpgradeEnable2});
            return;
        }
        memberUpgradeEnable = memberUpgradeEnable2;
    }
}
