/*
 * A do-nothing Snapshot: takeSnapshot ignores the view and getSnapshot returns null, so callers
 * must handle a null map.
 */
package unnamed;

import android.view.View;

import com.taobao.monitor.terminator.ui.snapshot.Snapshot;

import java.util.Map;

/**
 * 空实现的快照
 */
public class EmptySnapshot implements Snapshot {

    @Override
    public void takeSnapshot(View view) {
    }

    @Override
    public Map<String, Object> getSnapshot() {
        return null;
    }
}
