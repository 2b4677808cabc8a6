/*
 * Mutable description of an HTTP request: method, URL, cache and redirect flags as public fields,
 * plus a header map that starts empty.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class HttpRequestInfo {
    private Map<String, String> headers = new HashMap<>();
    public String method;
    public String url;
    public boolean useCache;
    public boolean followRedirects;

    public Map<String, String> getHeaders() {
        Exist.record(Exist.isActive() ? 1 : 0);
        // Returns the live map, so a caller's changes alter this request's headers.
        return this.headers;
    }

    public void putHeader(String key, String value) {
        Exist.record(Exist.isActive() ? 1 : 0);
        // A repeated key replaces the earlier value.
        this.headers.put(key, value);
    }
}
