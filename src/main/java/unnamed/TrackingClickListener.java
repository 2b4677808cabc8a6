/*
 * Wraps a click listener so each click first records a tracking event with the given name and
 * parameters, then forwards the click to the wrapped listener.
 */
package unnamed;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.Map;

public class TrackingClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final String eventName;
    final Map params;
    final View.OnClickListener listener;

    TrackingClickListener(String eventName, Map params, View.OnClickListener listener) {
        this.eventName = eventName;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, v});
            return;
        }
        // Tracking runs before delegation; a null wrapped listener throws only after the event is
        // recorded.
        TrackingUtils.track(eventName, params, true);
        listener.onClick(v);
    }
}
