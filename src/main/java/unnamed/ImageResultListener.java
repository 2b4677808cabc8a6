/*
 * Routes image load results for a LottieAnimationView to static tab layout handlers, chosen by a
 * kind code fixed at construction.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;
import com.velnotor.onearch.adapter.widget.OneTabLayout;
import com.velnotor.oneservice.image.FailEvent;
import com.velnotor.oneservice.image.IImageFailListener;
import com.velnotor.oneservice.image.IImageSuccListener;
import com.velnotor.oneservice.image.SuccessEvent;
import com.taobao.movie.android.app.ui.filmdetail.v2.widget.FilmDetailAnchorTabLayout;

public final class ImageResultListener implements IImageFailListener, IImageSuccListener {
    public final int kind;
    public final LottieAnimationView view;

    public ImageResultListener(LottieAnimationView lottieAnimationView, int i) {
        this.kind = i;
        this.view = lottieAnimationView;
    }

    @Override // com.velnotor.oneservice.image.IImageFailListener
    public void onFail(FailEvent failEvent) {
        // Kind 1 sends failures to OneTabLayout; every other kind, including 0, sends them to
        // FilmDetailAnchorTabLayout.
        switch (this.kind) {
            case 1:
                OneTabLayout.onLottieLoadFailed(this.view, failEvent);
                return;
            default:
                FilmDetailAnchorTabLayout.onLottieLoadFailed(this.view, failEvent);
                return;
        }
    }

    @Override // com.velnotor.oneservice.image.IImageSuccListener
    public void onSuccess(SuccessEvent successEvent) {
        // Kind 0 sends successes to OneTabLayout; every other kind, including 1, sends them to
        // FilmDetailAnchorTabLayout.
        switch (this.kind) {
            case 0:
                OneTabLayout.onLottieLoadSucceeded(this.view, successEvent);
                return;
            default:
                FilmDetailAnchorTabLayout.onLottieLoadSucceeded(this.view, successEvent);
                return;
        }
    }
}
