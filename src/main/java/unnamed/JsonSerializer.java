package unnamed;

import java.util.Map;

/**
 * What the host app adds to the ad SDK's requests: extra parameters and the user agent. Both are
 * absent unless a subclass supplies them.
 */
public class JsonSerializer {

    public Map<String, String> getParams() {
        return null;
    }

    public String getUserAgent() {
        return null;
    }
}
