package mtopsdk.common.util;

public class StringUtil {

    public static boolean isHttpsUrl(String url) {
        return url != null && url.regionMatches(true, 0, "https:", 0, 6);
    }

    /** A host of the mtop gateway: its first label is one of the gateway prefixes. */
    public static boolean isMtopHost(String host) {
        if (StringUtils.isBlank(host)) {
            return false;
        }
        String h = host.toLowerCase();
        return h.startsWith("api.") || h.startsWith("acs.");
    }
}
