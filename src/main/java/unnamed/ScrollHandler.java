/*
 * Drives a WheelScroller's animation one message at a time. Each message advances the Scroller,
 * reports the change in Y to the scroll listener, and posts itself again until the animation
 * finishes. When it finishes, message 0 leads to justifying and any other message to ending the
 * scroll.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class ScrollHandler extends Handler {
	final WheelScroller scroller;

	ScrollHandler(WheelScroller wheelScroller) {
		this.scroller = wheelScroller;
	}

	@Override
	public void handleMessage(Message msg) {
		scroller.scroller.computeScrollOffset();
		int currY = scroller.scroller.getCurrY();
		// scrollOffset holds the previous Y, so the delta is the previous value minus the current
		// one; for example, 40 then 55 gives -15.
		int delta = scroller.scrollOffset - currY;
		scroller.scrollOffset = currY;
		if (delta != 0) {
			scroller.listener.onScroll(delta);
		}

		// scrolling is not finished when it comes to final Y
		// so, finish it manually
		if (Math.abs(currY - scroller.scroller.getFinalY()) < 1) {
			currY = scroller.scroller.getFinalY();
			scroller.scroller.forceFinished(true);
		}
		if (!scroller.scroller.isFinished()) {
			scroller.handler.sendEmptyMessage(msg.what);
		} else if (msg.what == 0) { // scroll message
			scroller.justify();
		} else {
			scroller.endScroll();
		}
	}
}
