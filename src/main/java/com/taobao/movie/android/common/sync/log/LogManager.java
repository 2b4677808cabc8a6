/*
 * Keeps a shared in-memory log of strings, dropping the oldest beyond about 1000, and refreshes
 * the demo screen's list adapter after each addition.
 */
package com.taobao.movie.android.common.sync.log;

import com.taobao.movie.android.common.sync.ui.DemoActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LogManager {

    private static volatile List<String> logs = new CopyOnWriteArrayList<>();

    public static synchronized void addLog(String log) {
        // Checked before adding, so the list can hold 1001 entries; at that size each new entry
        // first removes the oldest.
        if (logs.size() > 1000) {
            logs.remove(0);
        }

        logs.add(log);
        // The refresh is skipped when the demo screen has no adapter.
        if (DemoActivity.getLogAdapterTyped() != null) {
            DemoActivity.getLogAdapterTyped().notifyDataSetChanged();
        }
    }

    public static synchronized List<String> getLogs() {
        return logs;
    }

    /** Empties the live list that getLogs returns. */
    public static synchronized void clearLogs() {
        logs.clear();
    }
}
