package unnamed;

import com.alipay.android.app.flybird.ui.event.FlybirdActionType;

/**
 * BraletroWindow keeps only a weak reference, so callers must hold the listener themselves.
 */
public abstract interface BraletroEventListener {
	public abstract boolean onEvent(FlybirdActionType ft);
	public abstract void dispatchAction(FlybirdActionType ft);
}
