/*
 * When an animation ends, hides the view (`GONE` if `hidden` is true, else `INVISIBLE`) and
 * restores full alpha for the next show.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

public class ViewFadeEndListener extends SimpleAnimatorListener {

    final View view;
    final boolean hidden;

     ViewFadeEndListener(View view, boolean hidden) {
        super();
        this.view = view;
        this.hidden = hidden;
    }

    @Override public void onAnimationEnd(Animator animation) {
        view.setVisibility(hidden ? View.GONE : View.INVISIBLE);
        view.setAlpha(1f);
    }
}
