// Stand-in for the message kit (the push message pipeline; no package registry serves it): no ACCS link delivers data here, so its pipeline only has to exist.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/** Who waits for the ack of a sent message; nothing is sent here, so nobody waits. */
public class AckRegistry {

    public abstract static class Listener implements Observer<MessagePackage> {
        public MessagePackage target;
    }

    public List<Listener> findListeners(String dataId) {
        return new ArrayList<>();
    }

    public Listener findListener(String dataId, String messageId) {
        return null;
    }
}
