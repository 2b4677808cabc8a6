/*
 * Keeps one lazily built BizSubscriberHolder, created when getInstance first loads
 * SingletonHolder, and stores a subscriber only while none is held.
 */
package unnamed;

import com.ali.ha.datahub.BizSubscriber;

public class BizSubscriberHolder {
    private BizSubscriber subscriber;

    private BizSubscriberHolder() {
    }

    public static final BizSubscriberHolder getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * A null argument leaves the field empty, so a later call can still set it.
     */
    public void setSubscriberIfAbsent(BizSubscriber subscriber) {
        if (this.subscriber == null) {
            this.subscriber = subscriber;
        }
    }

    private static final class SingletonHolder {
        public static final BizSubscriberHolder INSTANCE = new BizSubscriberHolder();
    }
}
