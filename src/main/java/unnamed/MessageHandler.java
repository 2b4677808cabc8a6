package unnamed;

/**
 * Handles the messages that a MessageDispatcher pops, on the dispatcher's own thread; a throw is
 * caught and reported by the dispatcher.
 */
public interface MessageHandler {
    void handleMessage(MspMessage message) throws Throwable;
}
