/*
 * Event type carrying flash red packet data; its showMessage does nothing locally and only
 * forwards itself and the message to the instrumentation hook when that hook supports key "2".
 */
package unnamed;

import com.taobao.movie.android.app.oscar.ui.homepage.model.BaseEvent;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.FlashRedPacketMo;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class FlashRedPacketLoader extends BaseEvent<FlashRedPacketMo> {

    private static transient /* synthetic */ ISurgeon $surgeonFlag;

    public final void showMessage(@Nullable String message) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, message});
        }
    }
}
