/*
 * Captures a snapshot of an activity's window in onPrepare and returns that snapshot's data in
 * onAction. The snapshot kind comes from the "Snapshot" config key, defaulting to the UI
 * description snapshot, and an unknown name falls back to the empty snapshot. The chosen snapshot
 * stays in a field between the two calls.
 */
package unnamed;

import android.app.Activity;
import android.view.Window;

import com.taobao.monitor.terminator.collector.AbsCollectorChain;
import com.taobao.monitor.terminator.ui.snapshot.Snapshot;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class UiSnapshotCollector extends AbsCollectorChain {

    private final Map<String,Snapshot> snapshotsByName = new HashMap<>();

    private Snapshot currentSnapshot;

    public UiSnapshotCollector() {
        super("SnapshotCollector");
        snapshotsByName.put("UiDescriptionSnapshot",new ViewSnapshot());
        snapshotsByName.put("EmptySnapshot",new EmptySnapshot());
    }

    @Override
    public Map<String, Object> onAction(Activity activity) {
        // Returns null until some onPrepare call has chosen a snapshot.
        if (currentSnapshot!=null){
            return currentSnapshot.getSnapshot();
        }
        return null;
    }

    @Override
    protected void onPrepare(Activity activity) {
        if (activity == null){
            throw new IllegalArgumentException();
        }
        Window window = activity.getWindow();
        if (window == null){
            return;
        }
        // Example: a config value of EmptySnapshot picks the empty snapshot, while a misspelled
        // name gets null from the map and also ends on the empty one.
        Snapshot snapshot = snapshotsByName.get(ConfigStore.getInstance().getString("Snapshot", "UiDescriptionSnapshot"));
        if (snapshot == null){
            snapshot = snapshotsByName.get("EmptySnapshot");
            if (snapshot == null){
                snapshot = new EmptySnapshot();
            }
        }
        currentSnapshot = snapshot;
        snapshot.takeSnapshot(window.getDecorView());
    }

    @Override
    protected Executor threadOn() {
        // Collection runs on the executor taken from the app-wide context.
        return AppContext.getInstance().getExecutor();
    }
}
