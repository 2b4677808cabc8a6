/*
 * Looks up a string resource by id through the given context's resources, unless the hook handles
 * slot 3.
 */
package cn.ixtanix.uikit.util;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class TextFormatUtil {

    private static transient ISurgeon $surgeonFlag;

    public static String getResourceString(Context context, int resourceId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{context, resourceId});
        }
        // The context must be non-null, and an id with no matching resource makes getString throw.
        return context.getResources().getString(resourceId);
    }
}
