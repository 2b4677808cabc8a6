/*
 * Supplies a SyncTimeRequest as a prefetch request. MoviePrefetchRegister registers this builder
 * under the page key "aaaa".
 */
package com.taobao.movie.android.app.prefetch;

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
public final class TimeTestRequestBuilder implements PrefetchRequestBuilder<SyncTimeResponse> {
    private static transient ISurgeon $surgeonFlag;

    @Nullable
    @Override
    public DoloresRequest<SyncTimeResponse> build(@Nullable Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (DoloresRequest) surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
        }
        // A new request is made on each call, and the bundle, even when null, has no effect on it.
        return new SyncTimeRequest();
    }
}
