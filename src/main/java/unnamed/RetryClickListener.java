/*
 * Handles a retry click by calling onRefreshClick on the activity of the owning error controller,
 * unless InstrumentAPI routes the click to surgeon$dispatch.
 */
package unnamed;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

class RetryClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final OrderErrorController owner;

    RetryClickListener(OrderErrorController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, v});
            return;
        }
        // The activity is read from the owner at click time, not captured when the listener is
        // built.
        owner.activity.onRefreshClick();
    }
}
