// Stand-in for the message kit (the push message pipeline; no package registry serves it): no ACCS link delivers data here, so its pipeline only has to exist.
package unnamed;

import android.content.Context;

import rx.Observer;

/** The kit's hub; the packages and commands handed to it go nowhere. */
public class MessageManager {

    private static final MessageManager INSTANCE = new MessageManager();

    private final AckRegistry ackRegistry = new AckRegistry();
    private final Observer<MessagePackage> drop = new Observer<MessagePackage>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(MessagePackage messagePackage) {
        }
    };

    public static MessageManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public AckRegistry getAckRegistry() {
        return ackRegistry;
    }

    public Observer<MessagePackage> getCommandObserver() {
        return drop;
    }

    public Observer<MessagePackage> getPackageObserver() {
        return drop;
    }
}
