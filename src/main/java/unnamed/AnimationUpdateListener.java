/*
 * Forwards each ValueAnimator frame for one view to a static update handler, choosing between
 * YoukuAnimationUtilKt and ScanCodeActivity by the type fixed in the constructor.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.taobao.movie.android.app.oscar.ui.smartvideo.widget.YoukuAnimationUtilKt;
import com.taobao.movie.android.common.scan.ScanCodeActivity;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final View view;

    public AnimationUpdateListener(View view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Only type 0 reaches onEnterAnimationUpdate; every other value drives
        // onScanAnimationUpdate.
        switch (type) {
            case 0:
                YoukuAnimationUtilKt.onEnterAnimationUpdate(view, animator);
                return;
            default:
                ScanCodeActivity.onScanAnimationUpdate(view, animator);
                return;
        }
    }
}
