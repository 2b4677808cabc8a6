/*
 * Wraps a trigger event and its config item as a pop request. It passes the item's layer type,
 * priority, enqueue, forced-priority and exclusive settings to the PopRequest base and keeps both
 * objects for comparison.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.poplayer.layermanager.PopRequest;
import com.alibaba.poplayer.trigger.BaseConfigItem;
import com.alibaba.poplayer.trigger.Event;

public class ConfigPopRequest<T extends BaseConfigItem> extends PopRequest {

    public Event event;

    public T configItem;

    public ConfigPopRequest(
            int processType,
            Event childEvent,
            T childItem,
            Activity activity,
            PopRequestStatusCallBack callBack) {
        super(processType
                , childItem.layerType
                , activity
                , callBack
                , childItem.priority
                , childItem.enqueue
                , childItem.forcePopRespectingPriority
                , childItem.exclusive);

        this.event = childEvent;
        this.configItem = childItem;

    }

    /**
     * Two requests match when they share an equal event and uuid. A request whose own uuid is null
     * or empty never equals another instance, even one with the same uuid. A non-ConfigPopRequest
     * argument falls back to PopRequest.equals.
     */
    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o instanceof ConfigPopRequest) {
            ConfigPopRequest another = (ConfigPopRequest) o;
            if (TextUtils.isEmpty(configItem.uuid)) {
                return false;
            } else {
                return this.event.equals(another.event)
                        && this.configItem.uuid.equals(another.configItem.uuid);
            }
        }

        return super.equals(o);
    }
}
