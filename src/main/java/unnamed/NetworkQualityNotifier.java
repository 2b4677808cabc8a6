/*
 * A singleton that tells registered listeners when the measured speed crosses each one's
 * threshold. Each listener is paired with a TimedGate that holds a start time, a locked flag and a
 * threshold test. notifyQualityChanged skips gates that are still waiting and calls a listener
 * only when its locked state flips: Slow when it becomes locked, Fast when it unlocks. Listeners
 * registered without a gate all share one default gate.
 */
package unnamed;

import anet.channel.monitor.INetworkQualityChangeListener;
import anet.channel.monitor.NetworkSpeed;
import anet.channel.util.ALog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 监听不同档位的网络质量
 *
 */
public class NetworkQualityNotifier {
    private Map<INetworkQualityChangeListener, TimedGate> listeners;// 观察者的集合
    private TimedGate defaultState;
    /**
     * Declared volatile so the double-checked lock in getInstance publishes a fully built
     * instance.
     */
    private static volatile NetworkQualityNotifier instance = null;

    private NetworkQualityNotifier() {
        listeners = new ConcurrentHashMap<>();
        defaultState = new TimedGate();
    }

    public static NetworkQualityNotifier getInstance() {
        if (instance == null) {
            synchronized (NetworkQualityNotifier.class) {
                if (instance == null) {
                    instance = new NetworkQualityNotifier();
                }
            }
        }
        return instance;
    }

    /**
     * 注册一个定时器门事件
     */
    public void addListener(INetworkQualityChangeListener listener, TimedGate ps) {
        if (listener == null) {
            ALog.d("BandWidthListenerHelp", "listener is null", null);
            return;
        }

        if (ps == null) {
            // The default gate is shared. Registering another listener without a gate resets the
            // start time for every listener on it. A flip applied while notifying one of those
            // listeners is already seen by the rest, so they get no callback for that change.
            defaultState.startTime = System.currentTimeMillis();//init
            listeners.put(listener, defaultState);
        } else {
            ps.startTime = System.currentTimeMillis();//init
            listeners.put(listener, ps);
        }
    }

    /**
     * 通知所有定时器门事件
     */
    public void notifyQualityChanged(double kSpeed) {
        // ConcurrentHashMap iteration tolerates listeners being added or removed during a
        // notification without ConcurrentModificationException.
        for (Map.Entry<INetworkQualityChangeListener, TimedGate> entry : listeners.entrySet()) {

            INetworkQualityChangeListener listener = entry.getKey();
            TimedGate state = entry.getValue();
            if (listener == null || state == null) {
                continue;
            }

            if (state.isWaiting()) {
                continue;
            }


            // For example, an unlocked gate whose threshold test returns true becomes locked and
            // sends Slow once. Further readings with the same result send nothing until the result
            // changes back.
            boolean newLocked = state.isBelowThreshold(kSpeed);
            if (state.isLocked() != newLocked) {
                state.setLocked(newLocked);
                listener.onNetworkQualityChanged(newLocked ? NetworkSpeed.Slow : NetworkSpeed.Fast);
            }
        }
    }

    /**
     * 移除定时器门事件
     */
    public void removeListener(INetworkQualityChangeListener listener) {
        listeners.remove(listener);
    }
}
