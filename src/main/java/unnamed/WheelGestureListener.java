/*
 * Gesture callbacks for WheelScroller. Plain scrolls are consumed without action, because
 * WheelScroller handles moves itself. A fling starts the Scroller with the inverted vertical
 * velocity and posts the scroll message.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {
	final WheelScroller scroller;

	WheelGestureListener(WheelScroller wheelScroller) {
		this.scroller = wheelScroller;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Resetting scrollOffset to the fling's start Y of 0 makes ScrollHandler measure its first
		// delta from zero.
		scroller.scrollOffset = 0;
		scroller.scroller.fling(0, scroller.scrollOffset, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
		// 0 is the scroll message
		scroller.scheduleMessage(0);
		return true;
	}
}
