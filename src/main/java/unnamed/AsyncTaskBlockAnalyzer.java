/*
 * Reports whether AsyncTask's shared pool is backed up by reading its work queue each time
 * analysisResult runs. The three other hooks have empty bodies, so nothing is gathered between
 * calls.
 */
package unnamed;

import android.os.AsyncTask;

import com.taobao.monitor.terminator.analysis.IntelligentAnalyzer;

import java.util.HashMap;
import java.util.concurrent.ThreadPoolExecutor;

public class AsyncTaskBlockAnalyzer implements IntelligentAnalyzer {

    @Override
    public MtopResponse2 analysisResult() {
        // Two or more queued tasks count as blocked. Zero or one queued task counts as not
        // blocked, and so does an executor that is not a ThreadPoolExecutor.
        if (!(AsyncTask.THREAD_POOL_EXECUTOR instanceof ThreadPoolExecutor) || ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getQueue().size() <= 1) {
            return new MtopResponse2(MapFactory.a("AsyncTaskBlocked", "false"), null);
        }
        HashMap map = MapFactory.a("AsyncTaskBlocked", "true");
        // When blocked, the same map is passed as both arguments; in the other case the second
        // argument is null.
        return new MtopResponse2(map, map);
    }

    @Override
    public void analysis(PooledRecord pooledRecord) {
    }

    @Override
    public void postAnalysis() {
    }

    @Override
    public void preAnalysis() {
    }
}
