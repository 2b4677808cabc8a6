/*
 * A static helper whose dispatch method accepts a MotionCallback and x, y and z values; the method
 * body is empty.
 */
package unnamed;

import com.youku.ad.motion.MotionCallback;

public final class MotionEventUtils {

    public static void dispatch(MotionCallback callback, float x, float y, float z) {
    }

}
