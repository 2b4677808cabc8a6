package unnamed;

import com.alipay.android.app.flybird.ui.event.FlybirdActionType;

/** Receives the actions sent to a running cashier context. */
public interface BraletroEventHandler {
    void onEvent(FlybirdActionType action);
}
