// Stand-in for Google's HTTP/OAuth client under the names of the shrunk copy that the music SDK
// carries (no registry serves these names): request headers (its HttpHeaders).
package com.google.api.client.b;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class h {
    private final Map<String, String> headers = new LinkedHashMap<>();

    public h setUserAgent(String userAgent) {
        headers.put("User-Agent", userAgent);
        return this;
    }

    public h setBasicAuthentication(String username, String password) {
        String pair = username + ":" + password;
        headers.put("Authorization", "Basic " + Base64.encodeToString(pair.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        return this;
    }
}
