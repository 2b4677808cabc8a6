/*
 * Reads one host entry from JSON into a host string and, when a strategies array is present, one
 * NetworkConfig2 per element, kept in the same order.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 功能描述：域名对应的请求策略
 */
public class HostConfig {
    /**
     * 域名
     */
    public final String host;
    /**
     * 请求策略
     */
    public final NetworkConfig2[] strategies;

    public HostConfig(JSONObject configJSONObject) {
        host = configJSONObject.optString("host");
        JSONArray strategiesJSONArray = configJSONObject.optJSONArray("strategies");
        // A missing strategies array leaves the field null, while an empty array gives a
        // zero-length array.
        if (strategiesJSONArray != null) {
            int length = strategiesJSONArray.length();
            strategies = new NetworkConfig2[length];
            for (int i = 0; i < length; i++) {
                NetworkConfig2 networkConfig = new NetworkConfig2(strategiesJSONArray.optJSONObject(i));
                strategies[i] = networkConfig;
            }
        } else {
            strategies = null;
        }
    }
}
