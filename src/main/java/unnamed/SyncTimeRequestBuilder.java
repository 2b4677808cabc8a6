/*
 * Prefetch builder that ignores its Bundle and returns a new SyncTimeRequest on each build call.
 * When the $surgeonFlag hook supports key "1", the hook's result is cast to DoloresRequest and
 * returned instead. The local variable shadows the static field, so the hook is read once per
 * call.
 */
package unnamed;

import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.pictures.dolores.prefetch.PrefetchRequestBuilder;
import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.alibaba.pictures.dolores.time.SyncTimeRequest;
import com.alibaba.pictures.dolores.time.SyncTimeResponse;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class SyncTimeRequestBuilder implements PrefetchRequestBuilder<SyncTimeResponse> {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @Nullable
    public DoloresRequest<SyncTimeResponse> build(@Nullable Bundle params) {
        ISurgeon $surgeonFlag = SyncTimeRequestBuilder.$surgeonFlag;
        return (DoloresRequest) (InstrumentAPI.support($surgeonFlag, "1") ? $surgeonFlag.surgeon$dispatch("1", new Object[]{this, params}) : new SyncTimeRequest());
    }
}
