/*
 * An empty-state view that, after the base class creates it, binds tracking for the view under the
 * names empty and empty.button.
 */
package unnamed;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class EmptyStateFragment extends EmptyStateView {

    private static transient ISurgeon $surgeonFlag;

    @Override
    protected void onViewCreated(View view) {
        // If the instrumentation supports key 1, the call and its arguments go to it and the
        // normal body, including the tracking bind, is skipped.
        ISurgeon surgeon = $surgeonFlag;
        Object[] objArr = {this, view};
        String str = "1";
        if (InstrumentAPI.support(surgeon, str)) {
            surgeon.surgeon$dispatch(str, objArr);
            return;
        }
        super.onViewCreated(view);
        ViewChainHelper.bindChain(UtTracker.sharedInstance, view, "empty", "empty.button");
    }

    @Override
    public void setViewProperty(StateInfo stateInfo) {
        ISurgeon surgeon = $surgeonFlag;
        Object[] objArr = {this, stateInfo};
        String str = "2";
        if (InstrumentAPI.support(surgeon, str)) {
            surgeon.surgeon$dispatch(str, objArr);
            return;
        }
        // Key 2 plays the same role here; otherwise this only defers to the base class.
        super.setViewProperty(stateInfo);
    }
}
