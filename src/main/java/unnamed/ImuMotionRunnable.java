/*
 * Runnable bound to an ImuMotionUtil and an index; running it only checks that the util is
 * non-null, throwing NullPointerException if it is null, and does nothing else for any index.
 */
package unnamed;

import cn.ixtanix.utils.ImuMotionUtil;

import java.util.Objects;

public final class ImuMotionRunnable implements Runnable {

    public final int index;
    public final ImuMotionUtil motionUtil;

    public ImuMotionRunnable(ImuMotionUtil imuMotionUtil, int i) {
        this.index = i;
        this.motionUtil = imuMotionUtil;
    }

    @Override
    public final void run() {
        switch (this.index) {
            default:
                ImuMotionUtil imuMotionUtil = this.motionUtil;
                Objects.requireNonNull(imuMotionUtil);
                return;
        }
    }
}
