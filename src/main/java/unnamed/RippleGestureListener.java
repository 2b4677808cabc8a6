/*
 * Gesture listener attached to a RippleView. It claims single taps by returning true. On a long
 * press it runs the default handling, starts the view's ripple at the event position, and then
 * calls RippleView.access$000 with true.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.andexert.library.RippleView;

import pnf.this_.object.does.not.Exist;

public class RippleGestureListener extends GestureDetector.SimpleOnGestureListener {
	final RippleView view;

	public RippleGestureListener(final RippleView view)
	{
		this.view = view;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent event)
	{
		Exist.trace(Exist.enabled() ? 1 : 0);
		// Returning true marks the tap as handled.
		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent event)
	{
		Exist.trace(Exist.enabled() ? 1 : 0);
		return true;
	}

	@Override
	public void onLongPress(MotionEvent event)
	{
		Exist.trace(Exist.enabled() ? 1 : 0);
		super.onLongPress(event);

		// The ripple is started before access$000 is called, and both run after the superclass
		// handler.
		view.animateRipple(event);
		RippleView.access$000(view, true);
	}
}
