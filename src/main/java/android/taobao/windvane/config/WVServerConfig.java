package android.taobao.windvane.config;

import java.util.regex.Pattern;

/** Server-side switches of the web container: the trusted-domain pattern and the URL cache. */
public class WVServerConfig {
    /** The pattern of trusted page URLs. */
    public static String a;
    public static boolean urlCacheEnabled;

    /** Whether the URL is on a trusted domain. */
    public static boolean e(String url) {
        return url != null && a != null && Pattern.compile(a, Pattern.CASE_INSENSITIVE).matcher(url).matches();
    }

    /** Whether the URL is allowed by the third-party list (none is configured). */
    public static boolean d(String url) {
        return false;
    }
}
