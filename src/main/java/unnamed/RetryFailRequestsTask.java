/*
 * Retries one failed load by name. The index key reloads the default index, and any other name
 * reloads that namespace asynchronously.
 */
package unnamed;

import com.taobao.orange.util.OLog;

import pnf.this_.object.does.not.Exist;

class RetryFailRequestsTask implements Runnable {

    final ConfigCenter configCenter;
    final String name;

    RetryFailRequestsTask(ConfigCenter configCenter, String name) {
        this.configCenter = configCenter;
        this.name = name;
    }

    @Override
    public void run() {
        Exist.mark(Exist.check() ? 1 : 0);
        OLog.b("ConfigCenter", "retryFailRequests", "name", name);
        // equals is called on the generated key, so a null name reaches loadConfigAsync instead of
        // throwing here.
        if (IndexCache.buildIndexKey().equals(name)) {
            configCenter.loadDefaultIndex();
        } else {
            configCenter.loadConfigAsync(name);
        }
    }
}
