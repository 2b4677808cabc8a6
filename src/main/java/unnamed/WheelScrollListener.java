/*
 * Adapts WheelScroller events to a WheelView through its shared scrolling fields. Start sets
 * isScrollingPerformed and notifies listeners, and each scroll step moves the wheel. Justify
 * animates the remaining offset away. End notifies listeners, clears the offset and redraws.
 */
package unnamed;

import com.taobao.tao.purchase.ui.widget.wheel.WheelView;

public class WheelScrollListener implements WheelScroller.ScrollListener {
	final WheelView wheelView;
	
	public WheelScrollListener(WheelView wheel) {
		this.wheelView = wheel;
	}
	@Override
	public void onScrollStart() {
		wheelView.isScrollingPerformed = true;
		wheelView.notifyScrollingListenersAboutStart();
	}

	@Override
	public void onScroll(int distance) {
		wheelView.doScroll(distance);
                
                // keep the scrolling offset within the wheel height
        int height = wheelView.getHeight();
        // After each step the offset is clamped to plus or minus the view height and the animation
        // stops; for example, height 300 and offset 340 becomes 300.
        if (wheelView.scrollingOffset > height) {
        	wheelView.scrollingOffset = height;
                wheelView.scroller.stopScroller();
            } else if (wheelView.scrollingOffset < -height) {
        	wheelView.scrollingOffset = -height;
                wheelView.scroller.stopScroller();
            }		
	}

	@Override
	public void onScrollEnd() {
		if (wheelView.isScrollingPerformed) {
			wheelView.notifyScrollingListenersAboutEnd();
			wheelView.isScrollingPerformed = false;
                }
                wheelView.scrollingOffset = 0;
		wheelView.invalidate();		
	}

	@Override
	public void onJustify() {
		// Offsets of one pixel or less are not animated; passing time 0 makes startScroll use its
		// 400 ms default.
		if (Math.abs(wheelView.scrollingOffset) > 1) {
			wheelView.scroller.startScroll(wheelView.scrollingOffset, 0);
		}
	}

}
