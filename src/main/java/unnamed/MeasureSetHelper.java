/*
 * Chains addMeasure for the four names in argument order and returns what the last call returns.
 */
package unnamed;

import com.alibaba.mtl.appmonitor.model.MeasureSet;

public final class MeasureSetHelper {
    public static MeasureSet addMeasures(MeasureSet measureSet, String measure1, String measure2, String measure3, String measure4) {
        return measureSet.addMeasure(measure1).addMeasure(measure2).addMeasure(measure3).addMeasure(measure4);
    }
}
