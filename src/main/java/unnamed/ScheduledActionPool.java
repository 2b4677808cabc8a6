/*
 * Acts as a Pool that keeps nothing: offer always returns null, and recycle resets a non-null
 * ScheduledAction and returns false.
 */
package unnamed;

import com.taobao.rxm.schedule.ScheduledAction;
import com.taobao.tcommon.core.Pool;

import java.util.concurrent.ConcurrentLinkedQueue;

public class ScheduledActionPool implements Pool {

    private ConcurrentLinkedQueue<ScheduledAction> scheduledActions = new ConcurrentLinkedQueue<ScheduledAction>();

    @Override
    public Object offer() {
        return null;
    }

    /**
     * 重置动作，不做缓存
     */
    @Override
    public boolean recycle(Object action) {
        return recycleAction((ScheduledAction) action);
    }

    /**
     * A null action is ignored; the cast in recycle throws for any object that is not a
     * ScheduledAction.
     */
    public boolean recycleAction(ScheduledAction action) {
        if (action != null) {
            action.reset();
        }
        return false;
    }
}
