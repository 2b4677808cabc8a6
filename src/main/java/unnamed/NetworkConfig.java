/*
 * Parses a JSON object with optional "ips" and "attributes" arrays into a string array and a
 * ConnectionConfig2 array. While parsing, it raises a flag when any entry of each kind marks a
 * rule.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

public class NetworkConfig {
    public ConnectionConfig2[] attributes;
    /**
     * Becomes true only when at least one parsed attribute has isHttp3 set.
     */
    public boolean hasAttributeRule = false;
    /**
     * Becomes true only when at least one listed address passes UrlUtils.isIpv6.
     */
    public boolean hasIpRule = false;
    public String[] ips;

    public NetworkConfig(JSONObject jsonObject) {
        JSONArray optJSONArray = jsonObject.optJSONArray("ips");
        // A missing or non-array "ips" entry leaves ips null rather than empty, so readers must
        // check for null.
        if (optJSONArray != null) {
            int length = optJSONArray.length();
            this.ips = new String[length];
            for (int i = 0; i < length; i++) {
                this.ips[i] = optJSONArray.optString(i);
                if (UrlUtils.isIpv6(this.ips[i])) {
                    this.hasIpRule = true;
                }
            }
        }
        JSONArray optJSONArray2 = jsonObject.optJSONArray("attributes");
        if (optJSONArray2 != null) {
            int length2 = optJSONArray2.length();
            // As with ips, a missing "attributes" array leaves this field null.
            this.attributes = new ConnectionConfig2[length2];
            for (int i2 = 0; i2 < length2; i2++) {
                this.attributes[i2] = new ConnectionConfig2(optJSONArray2.optJSONObject(i2));
                if (this.attributes[i2].isHttp3) {
                    this.hasAttributeRule = true;
                }
            }
        }
    }
}
