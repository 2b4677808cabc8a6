package unnamed;

import com.airbnb.lottie.LottieListener;
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView;

/**
 * Takes the place of a lottie view's failure listener: a failed load goes to the view's own
 * reporting and its fail listener instead of being thrown.
 */
public final class LottieFailHandler implements LottieListener<Throwable> {

    private final SafeLottieAnimationView view;

    public LottieFailHandler(SafeLottieAnimationView view) {
        this.view = view;
    }

    @Override
    public void onResult(Throwable result) {
        SafeLottieAnimationView.forwardFailToListener(view, result);
    }
}
