/*
 * Routes a ValueAnimator frame update to one of two static handlers, chosen by the id given at
 * construction, and passes along the stored view and the animator.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.taobao.movie.android.common.scan.ScanCodeActivity;

public final class AnimatorUpdateDispatcher
        implements ValueAnimator.AnimatorUpdateListener {
    public final int id;
    public final View view;

    public AnimatorUpdateDispatcher(View view, int i) {
        this.id = i;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Id 0 goes to AnimatorHelper. Every other id, not only 1, goes to the scan ray scaling
        // handler.
        switch (this.id) {
            case 0:
                AnimatorHelper.applyUpdate(this.view, valueAnimator);
                return;
            default:
                ScanCodeActivity.updateRayScale(this.view, valueAnimator);
                return;
        }
    }
}
