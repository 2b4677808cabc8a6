/*
 * Forwards a dynamic event to the OnDynamicEventListener service of the DMComponentPresenter
 * stored under "ViewEngine" in the map passed as arg1.
 */
package unnamed;

import android.view.View;

import com.alibaba.android.ultron.vfw.event.OnDynamicEventListener;

import java.util.ArrayList;
import java.util.Map;

public class ViewEngineEventHandler extends EmptyDinamicEventHandler {
    @Override
    public void handleEvent(View view, String eventType, Object object, Object arg0, Object arg1, ArrayList eventFlows) {
        // When arg1 is not a map, the presenter is absent or it has no such service, the event is
        // dropped silently.
        if (!(arg1 instanceof Map)) {
            return;
        }
        Map presentMap = (Map) arg1;
        // A value of another type under "ViewEngine" throws ClassCastException.
        DMComponentPresenter presenter = (DMComponentPresenter) presentMap.get("ViewEngine");
        if (presenter == null) {
            return;
        }
        OnDynamicEventListener dynamicEventService = presenter.getService(OnDynamicEventListener.class);
        if (dynamicEventService == null) {
            return;
        }
        // All arguments, arg1 included, are passed on unchanged.
        dynamicEventService.onReceiveEvent(view, eventType, object, arg0, arg1, eventFlows);
    }
}
