/*
 * Keeps one process-wide set of command listeners that callers add to and remove from. The
 * copy-on-write set lets registrations change while other threads iterate it.
 */
package mtopsdk.mtop.xcommand;

import java.util.concurrent.CopyOnWriteArraySet;

/** The listeners of the gateway's commands. */
public class XcmdEventMgr {
    private static final XcmdEventMgr INSTANCE = new XcmdEventMgr();

    private final CopyOnWriteArraySet<NewXcmdListener> listeners = new CopyOnWriteArraySet<NewXcmdListener>();

    public static XcmdEventMgr getInstance() {
        return INSTANCE;
    }

    public void addNewXcmdListener(NewXcmdListener listener) {
        // Null is ignored, and adding the same listener twice keeps a single entry because it is a
        // set.
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeNewXcmdListener(NewXcmdListener listener) {
        listeners.remove(listener);
    }
}
