package cn.ixtanix.message.observer;

import cn.ixtanix.message.data.DMEvent;

/**
 * Observer that passes on only events posted after it was attached (a newer version than the one
 * it holds), so a late subscriber does not get the last event again.
 */
public class DefaultObserver<T> extends BaseObserver<T> {

    public DefaultObserver(Action<T> action) {
        super(action);
    }

    @Override
    public boolean canOperateChange(DMEvent event, int mVersion) {
        return event != null && event.version > mVersion;
    }
}
