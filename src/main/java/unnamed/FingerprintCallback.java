package unnamed;

/** Result of a fingerprint open/close request: a JSON string. */
public interface FingerprintCallback {
    void onResult(String result);
}
