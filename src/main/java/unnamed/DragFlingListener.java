/*
 * Fling handler for a drag-sort controller that, when both a and b on the controller are true,
 * ends the drag with the fling's velocity if the fling is fast enough and e has not gone too far
 * the opposite way, then clears the flag through a.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.alipay.android.app.template.view.widget.draglist.DragSortController;

import pnf.this_.object.does.not.Exist;

public class DragFlingListener extends GestureDetector.SimpleOnGestureListener {
    final DragSortController controller;

    public DragFlingListener(DragSortController controller) {
        this.controller = controller;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Exist.b(Exist.a() ? 1 : 0);
        if (DragSortController.a(controller) && DragSortController.b(controller)) {
            int width = DragSortController.c(controller).getWidth();
            // The limit is one fifth of the width: a width of 500 gives 100.
            int deltaX = width / 5;
            // A positive fling faster than d stops the drag unless e is at or below -deltaX; with
            // deltaX 100, e of -50 stops it and -150 does not. Negative flings mirror this.
            if (velocityX > DragSortController.d(controller)) {
                if (DragSortController.e(controller) > -deltaX) {
                    DragSortController.c(controller).stopDragWithVelocity(true, velocityX);
                }
            } else if (velocityX < (-DragSortController.d(controller))) {
                if (DragSortController.e(controller) < deltaX) {
                    DragSortController.c(controller).stopDragWithVelocity(true, velocityX);
                }
            }

            // The flag is cleared after every fling that passed the first check, whether or not
            // the drag was stopped.
            DragSortController.a(controller, false);
        }

        // Returning false leaves the fling unconsumed.
        return false;
    }
}
