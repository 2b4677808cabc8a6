/*
 * Returns the host/port strategy for the current network state from a single shared instance.
 * getHostPortStrategy prefers the primary strategy, then the secondary, as NetworkStateManager
 * enables them. It creates each one lazily on first use and records in strategyType which was
 * returned.
 */
package unnamed;

import com.alibaba.analytics.core.sync.ITnetHostPortStrategy;

public class TnetHostPortSelector {
    /**
     * 0：未使用任何策略；
     * 1：使用次要策略；
     * 2：使用主策略。
     */
    private int strategyType = 0;

    /**
     * 状态码，默认为 -1
     */
    private int statusCode = -1;
    private static TnetHostPortSelector instance;
    private DefaultTnetHostPortStrategy primaryStrategy;
    private SecondaryHostPortStrategy secondaryStrategy;

    /**
     * 外部控制的开关，默认开启
     */
    private boolean enabled = true;

    /**
     * Synchronized lazy creation gives every caller the same instance; the fields below are not
     * synchronized.
     */
    public static synchronized TnetHostPortSelector getInstance() {
        if (instance == null) {
            instance = new TnetHostPortSelector();
        }
        return instance;
    }

    /**
     * Returns 0 until getHostPortStrategy has first created the primary strategy.
     */
    public int getPrimaryStrategyType() {
        return primaryStrategy != null ? primaryStrategy.getCurrentIndex() : 0;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getStrategyType() {
        return strategyType;
    }

    /**
     * With both strategies enabled, the primary wins; with neither, it returns null and
     * strategyType becomes 0.
     */
    public ITnetHostPortStrategy getHostPortStrategy() {
        if (NetworkStateManager.getInstance().isPrimaryEnabled()) {
            if (primaryStrategy == null)
                primaryStrategy = new DefaultTnetHostPortStrategy();
            strategyType = 2;
            return primaryStrategy;
        } else if (NetworkStateManager.getInstance().isSecondaryEnabled()) {
            if (secondaryStrategy == null)
                secondaryStrategy = new SecondaryHostPortStrategy();
            strategyType = 1;
            return secondaryStrategy;
        }
        strategyType = 0;
        return null;
    }

    public void resetNetworkState() {
        NetworkStateManager.getInstance().resetState();
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Package-private: only classes in this package can change the code read by getStatusCode.
     */
    void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
