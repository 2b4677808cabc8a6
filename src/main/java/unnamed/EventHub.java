/*
 * Process-wide event sink. onEvent only forwards its six integer arguments to the static
 * dispatcher.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class EventHub {

    private static class Holder{
        /**
         * The nested holder is loaded on first access, so the single instance is created on the
         * first getInstance call without explicit locking.
         */
        private static final EventHub INSTANCE = new EventHub();
    }


    private static transient ISurgeon $surgeonFlag;
    public static EventHub getInstance(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (EventHub) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        return Holder.INSTANCE;
    }

    // Does nothing unless a patch is installed for it.
    public void onEvent(int netMode, int action, int alt, int pRoute, int sRt, int sCodeErr) {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, netMode, action, alt, pRoute, sRt, sCodeErr});
        }
    }
}
