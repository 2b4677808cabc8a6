/*
 * Adapts a TnetHostPortPicker to the analytics ITnetHostPortStrategy interface, forwarding config
 * lookups, the current index and idle-state responses to it.
 */
package unnamed;

import com.alibaba.analytics.core.sync.ITnetHostPortStrategy;
import com.alibaba.analytics.utils.Logger;

class DefaultTnetHostPortStrategy implements ITnetHostPortStrategy {
    private TnetHostPortPicker client = null;

    public DefaultTnetHostPortStrategy() {
        // If creating the picker throws anything, the strategy still works but does nothing:
        // getTnetHostPort returns null, getCurrentIndex returns 0, and response is ignored.
        try {
            this.client = new TnetHostPortPicker();
        } catch (Throwable th) {
            Logger.g();
            this.client = null;
        }
    }

    @Override
    public ConnectionConfig getTnetHostPort() {
        if (this.client != null) {
            return this.client.getConnectionConfig();
        }
        return null;
    }

    int getCurrentIndex() {
        if (this.client != null) {
            return this.client.getIndex();
        }
        return 0;
    }

    @Override
    public void response(RequestState requestState) {
        if (this.client != null) {
            this.client.updateIdle(requestState.isIdle());
        }
    }
}
