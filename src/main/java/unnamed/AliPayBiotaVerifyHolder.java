/*
 * Holds one process-wide AliPayBiotaVerifyModel in a static field behind the INSTANCE singleton,
 * so every caller sees the same model until setVerifyModel replaces it or passes null.
 */
package unnamed;

import android.text.TextUtils;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.AliPayBiotaVerifyModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class AliPayBiotaVerifyHolder {
    private static transient ISurgeon $surgeonFlag;
    @NotNull
    public static final AliPayBiotaVerifyHolder INSTANCE = new AliPayBiotaVerifyHolder();
    @Nullable
    private static AliPayBiotaVerifyModel verifyModel;

    private AliPayBiotaVerifyHolder() {
    }

    @Nullable
    public final AliPayBiotaVerifyModel getVerifyModel() {
        // When InstrumentAPI.support reports that $surgeonFlag handles id "1", the result comes
        // from its dispatch instead of the stored field; ids "2" and "3" guard the other methods
        // the same way.
        return InstrumentAPI.support($surgeonFlag, "1") ? (AliPayBiotaVerifyModel) $surgeonFlag.surgeon$dispatch("1", new Object[]{this}) : verifyModel;
    }

    public final boolean hasTargetUrl() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (Boolean) $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
        }
        AliPayBiotaVerifyModel model = getVerifyModel();
        // Reads through getVerifyModel so a dispatched getter is honoured; false for a null model
        // or an empty target URL.
        return model != null && !TextUtils.isEmpty(model.getTargetUrl());
    }

    public final void setVerifyModel(@Nullable AliPayBiotaVerifyModel model) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, model});
            return;
        }
        verifyModel = model;
    }
}
