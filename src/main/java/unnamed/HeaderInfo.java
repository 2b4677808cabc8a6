/*
 * Simple holder for a request's method, URL, cache and secure flags plus a header map; addHeader
 * overwrites an earlier value for the same key.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：包含头信息的封装类
 */
public class HeaderInfo {
    private Map<String, String> headers = new HashMap<String, String>();
    public boolean cached;
    public boolean secure;
    public String method;
    public String url;

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void addHeader(String key, String value) {
        headers.put(key, value);
    }
}
