/*
 * getChannel returns the constant "damai_market" and ignores the context, unless the surgeon
 * dispatch handles id "1" and supplies the value.
 */
package unnamed;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ChannelUtil2 {
    private static transient ISurgeon $surgeonFlag;

    public static String getChannel(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{context});
        }
        return "damai_market";
    }
}
