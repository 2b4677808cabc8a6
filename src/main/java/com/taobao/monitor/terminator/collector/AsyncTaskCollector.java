/*
 * Collector that snapshots the two shared AsyncTask executors as strings and names no executor of
 * its own to run on.
 */
package com.taobao.monitor.terminator.collector;

import android.app.Activity;
import android.os.AsyncTask;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

@Keep
public class AsyncTaskCollector extends AbsCollectorChain {

    public AsyncTaskCollector() {
        super("AsyncTaskCollector");
    }

    @Override
    public Map<String, Object> onAction(Activity activity) {

        Map<String, Object> values = new HashMap<>();

        values.put("SERIAL_EXECUTOR", AsyncTask.SERIAL_EXECUTOR.toString());

        values.put("THREAD_POOL_EXECUTOR", AsyncTask.THREAD_POOL_EXECUTOR.toString());

        return values;
    }

    @Override
    protected Executor threadOn() {
        return null;
    }

}
