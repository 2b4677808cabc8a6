/*
 * Mutable connection settings with plain getters and setters. A fresh instance holds an empty host
 * string, port 443, retry count 0 and priority 1, and the setters store any value without range
 * checks.
 */
package unnamed;

public class ConnectionConfig {
    private String host = "";

    private int port = 443;

    private int retryCount = 0;

    private int priority = 1;

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public int getPriority() {
        return priority;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
