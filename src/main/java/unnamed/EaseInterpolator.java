package unnamed;

import android.view.animation.Interpolator;

import com.taobao.movie.android.app.oscar.ui.widget.seat.EaseType;

/**
 * Two easings under one name. Built with a factor it is a spring that overshoots and settles at
 * 1 (the smaller the factor, the more it swings); built with an EaseType.Type it is a cubic ease
 * in, out or in-out (the plain Type value is linear).
 */
public class EaseInterpolator implements Interpolator {

    private final float factor;
    private final EaseType.Type type;

    public EaseInterpolator(float factor) {
        this.factor = factor;
        this.type = null;
    }

    public EaseInterpolator(EaseType.Type type) {
        this.factor = 0f;
        this.type = type;
    }

    @Override
    public float getInterpolation(float input) {
        if (type == null) {
            return (float) (Math.pow(2, -10 * input) * Math.sin((input - factor / 4) * (2 * Math.PI) / factor) + 1);
        }
        switch (type) {
            case IN:
                return input * input * input;
            case OUT: {
                float t = 1 - input;
                return 1 - t * t * t;
            }
            case INOUT: {
                if (input < 0.5f) {
                    return 4 * input * input * input;
                }
                float t = -2 * input + 2;
                return 1 - t * t * t / 2;
            }
            default:
                return input;
        }
    }
}
