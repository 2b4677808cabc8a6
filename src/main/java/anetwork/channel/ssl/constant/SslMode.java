package anetwork.channel.ssl.constant;

/** Whether a request is encrypted: 1 (0-RTT SSL) is what RequestConfig.isSsl() tests for. */
public enum SslMode {
    SSL_NOT_ENCRYPT(0), SSL_0_RTT(1);

    private final int value;

    SslMode(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
