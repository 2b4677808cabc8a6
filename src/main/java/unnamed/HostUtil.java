package unnamed;

import java.util.regex.Pattern;

/** Checks on host names. */
public class HostUtil {

    private static final Pattern HOST = Pattern.compile(
            "^(?=.{1,253}$)([A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?)(\\.[A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?)*$");

    /** A host name of letters, digits, hyphens and dots, or an IPv4 address. */
    public static boolean isValidHost(String host) {
        return host != null && HOST.matcher(host).matches();
    }
}
