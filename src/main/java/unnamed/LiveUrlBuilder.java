package unnamed;

/**
 * Starts a live-page URL: a buffer holding the base address, to which the caller appends its
 * query parameters.
 */
public final class LiveUrlBuilder {
    private LiveUrlBuilder() {
    }

    public static StringBuffer buildUrl(String baseUrl) {
        return new StringBuffer(baseUrl);
    }
}
