/*
 * Relays adapter data-set events to the wheel: a change invalidates it with false, and an
 * invalidation does so with true.
 */
package unnamed;

import android.database.DataSetObserver;

import com.taobao.tao.purchase.ui.widget.wheel.WheelView;

public class WheelDataObserver extends DataSetObserver {
	final WheelView wheelView;

	public WheelDataObserver(WheelView wheel) {
		this.wheelView = wheel;
	}
	
	@Override
	public void onChanged() {
		wheelView.invalidateWheel(false);
	}

	@Override
	public void onInvalidated() {
		wheelView.invalidateWheel(true);
	}
}
