/*
 * Serves as one listener class for both outcomes of a Lottie load. Type 0 treats the result as a
 * Throwable and reports a failure to the view; any other type passes it on as a LottieComposition.
 * The type must match the callback it is registered for, or the cast throws ClassCastException.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import com.alibaba.pictures.bricks.view.SafeLottieAnimationView;

public final class LottieResultListener
implements LottieListener {
    public final int type;
    public final SafeLottieAnimationView animationView;

    public LottieResultListener(SafeLottieAnimationView safeLottieAnimationView, int type) {
        this.type = type;
        this.animationView = safeLottieAnimationView;
    }

    @Override
    public final void onResult(Object object) {
        switch (this.type) {
            default: {
                SafeLottieAnimationView.onCompositionLoaded(this.animationView, (LottieComposition)object);
                return;
            }
            case 0: 
        }
        SafeLottieAnimationView.onLoadFailed(this.animationView, (Throwable)object);
    }
}
