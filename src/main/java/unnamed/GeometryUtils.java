/*
 * Tests whether a point lies in an axis-aligned rectangle.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class GeometryUtils {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Every edge is inclusive: point (10, 10) in rect 0, 0, 10, 10 is inside. If left > right or
     * top > bottom, the result is always false.
     */
    public static boolean isPointInRect(float x, float y, float left, float top, float right, float bottom) {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "2") ? ((Boolean) iSurgeon.surgeon$dispatch("2", new Object[]{Float.valueOf(x), Float.valueOf(y), Float.valueOf(left), Float.valueOf(top), Float.valueOf(right), Float.valueOf(bottom)})).booleanValue() : left <= x && x <= right && top <= y && y <= bottom;
    }
}
