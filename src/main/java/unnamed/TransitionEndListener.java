/*
 * Animation listener that holds the layout, incoming view, holder and flag of a view transition;
 * when the animation ends it hands them to a TransitionEndTask on the UI thread for the view
 * cleanup. The start and repeat callbacks do no other work.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import pnf.this_.object.does.not.Exist;

class TransitionEndListener implements Animation.AnimationListener {

    final BraletroWindow owner;
    final RelativeLayout layout;
    final View view;
    final PayFrame holder;
    final int flag;

    TransitionEndListener(BraletroWindow instance, RelativeLayout relativeLayout, View view, PayFrame PayFrame, int i) {
        this.owner = instance;
        this.layout = relativeLayout;
        this.view = view;
        this.holder = PayFrame;
        this.flag = i;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Exist.b(Exist.a() ? 1 : 0);
        // runOnUiThread runs the task at once when already on the UI thread, otherwise it queues
        // it.
        BraletroWindow.getActivity(this.owner).runOnUiThread(new TransitionEndTask(this));
    }
}
