/*
 * Switches an OrderingResultSuccessDrawingFragment from its in-progress drawing state to the
 * drawn-success state. It stops the animator, swaps the progress view for a check icon, gives the
 * icon and title the same colour, hides the hint and drawing button, and reveals the result view.
 * Views are reached through the fragment's static accessors plus its drawingBtn field.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.order.ui.fragment.OrderingResultSuccessDrawingFragment;

public class DrawingSuccessRunnable implements Runnable {
    private final OrderingResultSuccessDrawingFragment fragment;

    public DrawingSuccessRunnable(OrderingResultSuccessDrawingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The runnable can run after the fragment is detached, so it returns early instead of
        // touching views of a fragment that is no longer added.
        if (!fragment.isAdded()) {
            return;
        }
        OrderingResultSuccessDrawingFragment.getDrawingAnimator(fragment).stop();

        OrderingResultSuccessDrawingFragment.getDrawingIcon(fragment).setVisibility(View.VISIBLE);
        OrderingResultSuccessDrawingFragment.getDrawingProgress(fragment).setVisibility(View.GONE);

        OrderingResultSuccessDrawingFragment.getDrawingIcon(fragment).setText(R.string.iconf_selected_yes_check);
        OrderingResultSuccessDrawingFragment.getDrawingIcon(fragment).setTextColor(0xFF31CB64);
        OrderingResultSuccessDrawingFragment.getDrawingTitle(fragment).setText(R.string.ordering_result_success_drawn_title);
        OrderingResultSuccessDrawingFragment.getDrawingTitle(fragment).setTextColor(0xFF31CB64);

        OrderingResultSuccessDrawingFragment.getDrawingHint(fragment).setVisibility(View.GONE);
        // already draw success
        fragment.drawingBtn.setVisibility(View.GONE);

        OrderingResultSuccessDrawingFragment.getResultView(fragment).setVisibility(View.VISIBLE);
    }
}
