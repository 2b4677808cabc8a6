/*
 * Event whose payload type is FlashRedPacketMo, through BaseEvent. Its one method, setSource,
 * passes the instance and the given source string to the class's ISurgeon hook when that hook
 * supports id "2". The method has no other body.
 */
package com.taobao.movie.android.app.ui.filmdetail.block.common;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.homepage.model.BaseEvent;
import com.taobao.movie.android.integration.oscar.model.FlashRedPacketMo;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class AcquireFlashPacketEvent extends BaseEvent<FlashRedPacketMo> {
    private static transient ISurgeon $surgeonFlag;

    public final void setSource(@Nullable String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, str});
        }
    }
}
