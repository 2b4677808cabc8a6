/*
 * Resolves a string resource id through ctx.getResources().getString, unless InstrumentAPI.support
 * accepts $surgeonFlag with key "3", in which case surgeon$dispatch supplies the returned string
 * instead.
 */
package unnamed;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ContextStringResolver {
    private static transient ISurgeon $surgeonFlag;

    public static String getString3(Context ctx, int r) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{ctx, r});
        }
        return ctx.getResources().getString(r);
    }
}
