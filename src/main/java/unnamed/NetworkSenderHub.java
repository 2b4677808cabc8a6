/*
 * Lazily created singleton that passes a single send call on to every registered INetworkSender.
 * Adds and removes take the list's own lock. send copies the list under that lock and then calls
 * each non-null sender outside it, so changes to the list during a send do not affect the loop
 * that is already running.
 */
package unnamed;

import com.taobao.monitor.annotation.UnsafeMethod;
import com.taobao.monitor.network.INetworkSender;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NetworkSenderHub implements INetworkSender{
    private final List<INetworkSender> senders = new ArrayList<INetworkSender>();

    /**
     * volatile is needed for the double-checked creation below, so other threads see a fully built
     * instance.
     */
    private static volatile NetworkSenderHub instance;

    private NetworkSenderHub() {
    }

    /**
     * Checks once without the lock and again inside it, so only one instance is created.
     */
    public static NetworkSenderHub getInstance() {
        if (instance == null) {
            synchronized (NetworkSenderHub.class) {
                if (instance == null) {
                    instance = new NetworkSenderHub();
                }
            }
        }
        return instance;
    }

    public NetworkSenderHub addSender(INetworkSender sender) {
        // The list is guarded by its own lock. Duplicates are kept and send to the same sender
        // twice. Null is stored and skipped on send.
        synchronized (senders) {
            senders.add(sender);
        }
        return this;
    }

    @UnsafeMethod
    public boolean removeSender(Class senderClass) {
        synchronized (senders) {
            Iterator<INetworkSender> iterator = senders.iterator();
            while (iterator.hasNext()) {
                INetworkSender next = iterator.next();
                if (next != null && next.getClass() == senderClass) {
                    iterator.remove();
                }
            }
        }
        return false;
    }

    @Override
    public void send(String data, String url, boolean sync) {
        List<INetworkSender> snapshot;
        synchronized (senders) {
            // Sending from a copy keeps the lock free while senders run, so a sender that calls
            // addSender does not change the list being iterated.
            snapshot = new ArrayList<INetworkSender>(senders);
        }
        for (INetworkSender sender : snapshot) {
            if (sender != null) {
                sender.send(data, url, sync);
            }
        }
    }
}
