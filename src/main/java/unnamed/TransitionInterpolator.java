/*
 * Adapts static easing functions from Transition to the constraint layout Interpolator interface.
 * It keeps seven shared instances so callers can reuse one per mode instead of allocating.
 */
package unnamed;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

public final class TransitionInterpolator implements Interpolator {
    /**
     * The number in each constant's name is its mode; INTERPOLATOR_6 has no case of its own and
     * uses the default branch.
     */
    public static final TransitionInterpolator INTERPOLATOR_0 = new TransitionInterpolator(0);
    public static final TransitionInterpolator INTERPOLATOR_1 = new TransitionInterpolator(1);
    public static final TransitionInterpolator INTERPOLATOR_2 = new TransitionInterpolator(2);
    public static final TransitionInterpolator INTERPOLATOR_3 = new TransitionInterpolator(3);
    public static final TransitionInterpolator INTERPOLATOR_4 = new TransitionInterpolator(4);
    public static final TransitionInterpolator INTERPOLATOR_5 = new TransitionInterpolator(5);
    public static final TransitionInterpolator INTERPOLATOR_6 = new TransitionInterpolator(6);
    public final int mode;

    public TransitionInterpolator(int mode) {
        this.mode = mode;
    }

    @Override
    public final float getInterpolation(float f) {
        // Modes 0 to 5 call c, d, a, b, g and h in turn; 6 and any other mode, negatives included,
        // call e. For example, mode 3 returns Transition.b(f).
        switch (this.mode) {
            case 0:
                return Transition.c(f);
            case 1:
                return Transition.d(f);
            case 2:
                return Transition.a(f);
            case 3:
                return Transition.b(f);
            case 4:
                return Transition.g(f);
            case 5:
                return Transition.h(f);
            default:
                return Transition.e(f);
        }
    }
}
