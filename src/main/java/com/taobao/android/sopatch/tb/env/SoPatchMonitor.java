/*
 * Reports the outcome of so-patch updates to AppMonitor under module "update_sopatch" and point
 * "sopatch". The static block registers the dimension names once when the class loads, so
 * registration always happens before any commit. Every value, including cost and version, is sent
 * as a dimension string, and the measure set stays empty.
 */
package com.taobao.android.sopatch.tb.env;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

public class SoPatchMonitor {

    static {
        DimensionSet dimensionSet = DimensionSet.create()
                .addDimension("toVersion")
                .addDimension("mode")
                .addDimension("stage")
                .addDimension("cost")
                .addDimension("success")
                .addDimension("error_code")
                .addDimension("error_msg");

        AppMonitor.register("update_sopatch",
                "sopatch",
                MeasureSet.create(), dimensionSet);
    }

    public static void commitUpdate(boolean success,
                                    String mode,
                                    String stage,
                                    long cost,
                                    int errorCode,
                                    String errorMsg,
                                    long toVersion) {
        // Numbers and the flag become strings: success true gives "true", and error code 0 gives
        // "0". Every name set here must match one registered above.
        AppMonitor.Stat.commit("update_sopatch", "sopatch",
                DimensionValueSet.create()
                        .setValue("toVersion", String.valueOf(toVersion))
                        .setValue("stage", stage)
                        .setValue("mode", mode)
                        .setValue("cost", String.valueOf(cost))
                        .setValue("success", success ? "true" : "false")
                        .setValue("error_code", String.valueOf(errorCode))
                        .setValue("error_msg", errorMsg),
                MeasureValueSet.create());
    }

}
