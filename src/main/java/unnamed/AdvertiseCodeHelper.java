package unnamed;

/**
 * Joins advertise codes into the one comma-separated advertiseCode value a request sends.
 */
public final class AdvertiseCodeHelper {

    private AdvertiseCodeHelper() {
    }

    public static String combine(String... codes) {
        return ScoreUtil.joinWithComma(codes);
    }
}
