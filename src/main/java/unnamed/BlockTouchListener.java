package unnamed;

import android.view.MotionEvent;
import android.view.View;

// Consumes every touch so that views underneath the overlay do not receive it.
class BlockTouchListener implements View.OnTouchListener {
	final BraletroWindow owner;

	BlockTouchListener(BraletroWindow window) {
		this.owner = window;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return true;
	}
}
