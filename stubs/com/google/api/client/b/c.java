// Stand-in for Google's HTTP/OAuth client under the names of the shrunk copy that the music SDK
// carries (no registry serves these names): a URL with query parameters (its GenericUrl). build()
// gives the URL with the parameters set, encoded.
package com.google.api.client.b;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public class c {
    private final String base;
    private final String fragment;
    private final Map<String, Object> params = new LinkedHashMap<>();

    public c(String url) {
        Uri uri = Uri.parse(url);
        this.fragment = uri.getFragment();
        this.base = url;
    }

    public String getFragment() {
        return fragment;
    }

    public c set(String name, Object value) {
        params.put(name, value);
        return this;
    }

    public String build() {
        Uri.Builder builder = Uri.parse(base).buildUpon();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            builder.appendQueryParameter(e.getKey(), String.valueOf(e.getValue()));
        }
        return builder.build().toString();
    }
}
