/*
 * Monitoring plugin whose execute hook does nothing.
 */
package unnamed;

import com.taobao.monitor.olympic.plugins.BasePlugin;

public class NoopPlugin extends BasePlugin {
    @Override
    protected void onExecute() {
    }
}
