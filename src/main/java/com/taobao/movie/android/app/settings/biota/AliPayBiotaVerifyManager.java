/*
 * Holds one nullable AliPayBiotaVerifyModel in a static field, reached through the INSTANCE
 * singleton whose constructor is private. setModel stores it, getModel returns it, and
 * hasTargetUrl reports whether a stored model carries a non-empty target URL. Every accessor can
 * be redirected through surgeon$dispatch when InstrumentAPI supports its index.
 */
package com.taobao.movie.android.app.settings.biota;

import android.text.TextUtils;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.AliPayBiotaVerifyModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class AliPayBiotaVerifyManager {
    private static transient ISurgeon $surgeonFlag;
    @NotNull
    public static final AliPayBiotaVerifyManager INSTANCE = new AliPayBiotaVerifyManager();
    /**
     * Static, so all callers share one value; it stays null until setModel is called and can be
     * cleared again by setModel(null).
     */
    @Nullable
    private static AliPayBiotaVerifyModel model;

    private AliPayBiotaVerifyManager() {
    }

    @Nullable
    public final AliPayBiotaVerifyModel getModel() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (AliPayBiotaVerifyModel) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return model;
    }

    public final boolean hasTargetUrl() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("2", new Object[]{this})).booleanValue();
        }
        // Reads through getModel rather than the field, so a dispatched getModel also changes this
        // result.
        AliPayBiotaVerifyModel current = getModel();
        // TextUtils.isEmpty treats both null and "" as empty, so a model whose target URL is ""
        // still yields false.
        if (current == null || TextUtils.isEmpty(current.getTargetUrl())) {
            return false;
        }
        return true;
    }

    public final void setModel(@Nullable AliPayBiotaVerifyModel aliPayBiotaVerifyModel) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, aliPayBiotaVerifyModel});
            return;
        }
        model = aliPayBiotaVerifyModel;
    }
}
