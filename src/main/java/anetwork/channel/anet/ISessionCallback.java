/*
 * Implemented by stream callbacks to receive session events from ASessionCallbackDispatcher.
 */
package anetwork.channel.anet;

public interface ISessionCallback {
    void onSessionCallback(ASessionCallbackParam param);
}
