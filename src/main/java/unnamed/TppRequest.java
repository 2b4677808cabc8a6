/*
 * A DoloresRequest whose label is the constant "tpp" unless $surgeonFlag takes id "1". requestTag
 * is a nullable public field, exposed directly to Kotlin through @JvmField and not read anywhere
 * in this class.
 */
package unnamed;

import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TppRequest<BizResponse> implements DoloresRequest<BizResponse> {
    private static transient ISurgeon $surgeonFlag;

    @JvmField
    @Nullable
    public String requestTag;

    @Override // com.alibaba.pictures.dolores.request.DoloresRequest
    @NotNull
    public String markRequestLabel() {
        // The dispatched value is cast to String, so a dispatch returning another type throws
        // ClassCastException.
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (String) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return "tpp";
    }
}
