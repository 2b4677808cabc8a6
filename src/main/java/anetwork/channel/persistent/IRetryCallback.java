/*
 * Supplies the URL to use when a persistent connection is retried.
 */
package anetwork.channel.persistent;

public interface IRetryCallback {
    public String getRetryURL();
}
