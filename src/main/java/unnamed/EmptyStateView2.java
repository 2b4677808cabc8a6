/*
 * Supplies the parent EmptyStateView with the movie empty-state layout resource. When the
 * instrumentation hook supports key "1", the dispatched result is returned instead.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

/**
 * Empty state view that uses the movie empty-state layout.
 */
public class EmptyStateView2 extends EmptyStateView {
    private static transient ISurgeon $surgeonFlag;

    @Override
    protected int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return R.layout.movie_empty_statemanage;
    }
}
