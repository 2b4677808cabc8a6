package unnamed;

/** String helpers of the network layer. */
public class HttpUtils {

    /** The parts joined: "T", "$" and "b" give "T$b". */
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /** scheme and host as a URL: "https" and "a.b" give "https://a.b". */
    public static String buildUrl(String scheme, String host) {
        return scheme + "://" + host;
    }
}
