package unnamed;

/**
 * Entry of the power-message receiver. A broadcast asks the message channel to resync; the message
 * kit core that keeps that channel is not part of this build (no channel is ever opened), so there
 * is nothing to resync and the call returns at once.
 */
public final class PowerMsgManager {

    private PowerMsgManager() {
    }

    public static void handleBroadcast() {
    }
}
