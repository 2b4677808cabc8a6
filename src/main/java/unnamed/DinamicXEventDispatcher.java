/*
 * DinamicX event handler that finds the page's `DMComponentPresenter` under the key "ViewEngine"
 * in the runtime user-context map. It fetches that presenter's `OnDynamicEventListener` and
 * forwards the event args to it, together with the root view, the user context and the component
 * list tagged on the native view.
 */
package unnamed;

import android.view.View;

import com.alibaba.android.ultron.vfw.event.OnDynamicEventListener;
import com.taobao.android.dinamicx.DXEventFunction;
import com.taobao.android.dinamicx.DXRuntimeContext;

import java.util.ArrayList;
import java.util.Map;

public class DinamicXEventDispatcher extends DXEventFunction {
    @Override
    public void handleEvent(BaseEvent event, Object[] args, DXRuntimeContext runtimeContext) {
        PageLog.error("DinamicXEventDispatcherV3", "handleEvent", String.valueOf(args));
        // Each missing link in the chain ends handling silently, with no error raised.
        if (runtimeContext == null || runtimeContext.getDxUserContext() == null) {
            return;
        }
        Object userContext = runtimeContext.getDxUserContext();
        if(!(userContext instanceof Map)){
            return ;
        }
        // A non-presenter value under "ViewEngine" throws `ClassCastException` here.
        DMComponentPresenter dmComponentPresenter = (DMComponentPresenter) ((Map)userContext).get("ViewEngine");
        if(dmComponentPresenter == null){
            return ;
        }
        OnDynamicEventListener listener =  dmComponentPresenter.getService(OnDynamicEventListener.class);
        if(listener == null){
            return ;
        }

        // Defaults to an empty list, so the listener never receives null when the view has no
        // `ArrayList` tag at `R.id.comp_map_key`.
        ArrayList cpList = new ArrayList<>();
        View nativeView = runtimeContext.getNativeView();
        if(nativeView != null){
            Object parentComponent = nativeView.getTag(R.id.comp_map_key);
            if(parentComponent instanceof ArrayList){
                cpList = (ArrayList) parentComponent;
            }
        }
        // The event name is passed as an empty string and the fourth argument as null.
        listener.onReceiveEvent(runtimeContext.getRootView(), "", args, null, userContext, cpList);
    }
}
