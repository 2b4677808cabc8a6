/*
 * Time interpolator that runs an animation at twice its normal rate and then holds at the end
 * value.
 */
package unnamed;

import android.animation.TimeInterpolator;

import com.alipay.android.app.template.anim.TemplateIcecreamAnimator;

import pnf.this_.object.does.not.Exist;

public class DoubleSpeedInterpolator implements TimeInterpolator {
    final TemplateIcecreamAnimator animator;

    public DoubleSpeedInterpolator(final TemplateIcecreamAnimator animator) {
        this.animator = animator;
    }

    @Override
    public float getInterpolation(final float n) {
        Exist.mark(Exist.check() ? 1 : 0);
        float n2;
        // The input is doubled and capped at 1, so 0.25 gives 0.5 and anything from 0.5 on gives
        // 1.
        if ((n2 = n * 2.0f) > 1.0f) {
            n2 = 1.0f;
        }
        return n2;
    }
}
