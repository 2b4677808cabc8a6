/*
 * Passes an action to the owner's onEvent, and drops it silently when the owner's context is null.
 */
package unnamed;

import com.alipay.android.app.flybird.ui.event.FlybirdActionType;

class EventNotifyTask implements Runnable {


    final MiniPayWindowManager owner;
    final FlybirdActionType action;

    EventNotifyTask(MiniPayWindowManager owner, FlybirdActionType action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void run() {
        if (owner.getContext() != null) {
            owner.onEvent(action);
        }
    }
}
