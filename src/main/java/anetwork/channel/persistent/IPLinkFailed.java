/*
 * Callback reporting that the persistent link for a given host and port failed.
 */
package anetwork.channel.persistent;

public interface IPLinkFailed {
    void onFailed(String host,String port);
}
