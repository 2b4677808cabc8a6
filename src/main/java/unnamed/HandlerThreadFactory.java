package unnamed;

import android.os.HandlerThread;

/**
 * Makes a named background HandlerThread that is already started, so its looper can be used at once.
 */
public final class HandlerThreadFactory {
    private HandlerThreadFactory() {
    }

    public static HandlerThread newHandlerThread(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return thread;
    }
}
