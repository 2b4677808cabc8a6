package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView;

/** Hands a loaded composition to the lottie view's own reporting and its success listener. */
public final class LottieCompositionListener implements LottieOnCompositionLoadedListener {

    private final SafeLottieAnimationView view;

    public LottieCompositionListener(SafeLottieAnimationView view) {
        this.view = view;
    }

    @Override
    public void onCompositionLoaded(LottieComposition composition) {
        SafeLottieAnimationView.forwardSuccessToListener(view, composition);
    }
}
