package anetwork.channel.ssl.constant;

/** Result of checking a certificate handed down by the server: 0 usable, -1 not usable. */
public enum CheckCert {
    USEABLE(0), NOT_USEABLE(-1);

    private final int value;

    CheckCert(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
