/*
 * Keeps an in-memory list of log lines, capped at about 1000, and after each add notifies
 * DemoActivity's log adapter when one exists.
 */
package unnamed;

import com.taobao.movie.android.common.sync.ui.DemoActivity;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SyncLogBuffer {
    private volatile static List<String> logs = new CopyOnWriteArrayList<String>();

    public synchronized static  void addLog(String log) {
        // The oldest entry is removed only once the size exceeds 1000, so the list settles at
        // 1001. At 1001 entries, the remove brings it to 1000 and the add brings it back to 1001.
        if (logs.size() > 1000) {
            logs.remove(0);
        }
        logs.add(log);
        if (DemoActivity.getLogAdapterTyped() != null) {
            // The adapter is notified on the thread that added the log.
            DemoActivity.getLogAdapterTyped().notifyDataSetChanged();
        }
    }

    public synchronized static  List<String> getLogs() {
        // Returns the live list. CopyOnWriteArrayList lets readers iterate while adds continue.
        return logs;
    }
}
