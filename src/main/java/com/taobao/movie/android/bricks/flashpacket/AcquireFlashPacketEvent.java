/*
 * Event whose FlashRedPacketMo payload type comes from BaseEvent; acquireFlashPacket forwards the
 * event and the water id to a surgeon hook only when that hook supports key "2", and otherwise
 * does nothing.
 */
package com.taobao.movie.android.bricks.flashpacket;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.homepage.model.BaseEvent;
import com.taobao.movie.android.integration.oscar.model.FlashRedPacketMo;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class AcquireFlashPacketEvent extends BaseEvent<FlashRedPacketMo> {
    /**
     * Static, so every instance shares one hook.
     */
    private static transient ISurgeon $surgeonFlag;

    public final void acquireFlashPacket(@Nullable String waterId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, waterId});
        }
    }
}
