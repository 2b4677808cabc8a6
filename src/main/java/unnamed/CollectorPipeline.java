/*
 * Runs a fixed chain of collectors over an Activity: UiSnapshotCollector heads the chain and the
 * others are linked after it with next, and collect calls prepareCollect on the head before
 * collect with the callback.
 */
package unnamed;

import android.app.Activity;

import com.taobao.monitor.terminator.collector.AsyncTaskCollector;
import com.taobao.monitor.terminator.collector.Call;
import com.taobao.monitor.terminator.collector.CollectorChain;

public class CollectorPipeline {

    private final CollectorChain chain;

    public CollectorPipeline() {
        chain = new UiSnapshotCollector();
        this.chain.next(new NetworkInfoCollector()).next(new ActivityStateCollector()).next(new AsyncTaskCollector()).next(new VariantCollector(1)).next(new VariantCollector(0));
    }

    public void collect(Activity activity, Call callback) {
        this.chain.prepareCollect(activity);
        this.chain.collect(activity, callback);
    }
}
