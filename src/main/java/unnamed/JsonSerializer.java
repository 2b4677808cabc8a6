package unnamed;

import java.util.List;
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

    /**
     * The click-info types in the order an ad's click info is picked; none unless a subclass
     * gives them, and then no click info is picked by type.
     */
    public List<Integer> getClickInfoTypes() {
        return null;
    }
}
