/*
 * Returns the app's channel name: a fixed string, unless InstrumentAPI.support accepts the
 * $surgeonFlag hook for key "1", in which case the hook supplies the value.
 */
package cn.ixtanix.common.app;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class AppChannelUtil {
    private static transient  ISurgeon $surgeonFlag;


    public static String getAppChannel(Context context) {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String)surgeon.surgeon$dispatch("1", new Object[]{context});

        }

        return "damai_market";
    }
}
