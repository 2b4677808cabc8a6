package com.taobao.movie.android.commonui.component.lcee;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.utils.APMDataCorrector;
import com.taobao.movie.statemanager.state.LoadingState;

import org.jetbrains.annotations.Nullable;

public final class LoadingState4APM extends LoadingState {


    private static transient ISurgeon $surgeonFlag;

    @Override
    protected void onViewCreated(@Nullable View view) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, view});
        } else {
            // The parent sets up the view first, then APMDataCorrector marks the same view, which
            // may be null, as one that does not count as page content.
            super.onViewCreated(view);
            APMDataCorrector.INSTANCE.markInvalidView(view);
        }
    }
}
