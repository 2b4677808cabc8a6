/*
 * Acts both as a log file filter for the efs base core and as an APM adapter. a looks the file's
 * name up in LogEventStore; for a found event it returns false when the event's info name is "wa"
 * or when the core check c passes for that name and the file's length, and true otherwise. Every
 * IWXApmAdapter method is empty, and toProcedureString returns null.
 */
package unnamed;

import com.taobao.monitor.performance.IWXApmAdapter;

import java.io.File;
import java.util.Map;

public class LogFileFilter implements com.efs.sdk.base.core.c.f, IWXApmAdapter {
    /**
     * The int argument is not stored; instances keep no state.
     */
    public LogFileFilter(int i) {
    }

    @Override // com.efs.sdk.base.core.c.f
    public boolean a(File file) {
        // The lookup key is the bare file name, not its path.
        LogEvent find = LogEventStore.find(file.getName());
        if (find == null) {
            int i = ((com.efs.sdk.base.core.c.a_2.b) null).b;
            LogEventStore.delete(file);
            return true;
        } else if ("wa".equals(find.info.name) || com.efs.sdk.base.core.e.b.a().c(find.info.name, file.length())) {
            return false;
        } else {
            return true;
        }
    }

    @Override // com.taobao.monitor.performance.IWXApmAdapter
    public void onStart() {

    }

    @Override // com.taobao.monitor.performance.IWXApmAdapter
    public String toProcedureString() {
        return null;
    }

    @Override // com.taobao.monitor.performance.IWXApmAdapter
    public void onEvent(String str, Object obj) {

    }

    @Override // com.taobao.monitor.performance.IWXApmAdapter
    public void addBizStage(String str, Map<String, Object> map) {

    }

    @Override // com.taobao.monitor.performance.IWXApmAdapter
    public void addProperty(String str, Object obj) {

    }

    @Override // com.taobao.monitor.performance.IWXApmAdapter
    public void addBiz(String str, Map<String, Object> map) {

    }

    @Override // com.taobao.monitor.performance.IWXApmAdapter
    public void addBizAbTest(String str, Map<String, Object> map) {

    }

    @Override // com.taobao.monitor.performance.IWXApmAdapter
    public void onStage(String str, long j) {

    }

    @Override // com.taobao.monitor.performance.IWXApmAdapter
    public void onStop() {

    }

    @Override // com.taobao.monitor.performance.IWXApmAdapter
    public void onEnd() {

    }

    @Override // com.taobao.monitor.performance.IWXApmAdapter
    public void onStart(String str) {

    }

    @Override // com.taobao.monitor.performance.IWXApmAdapter
    public void addStatistic(String str, double d) {

    }
}
