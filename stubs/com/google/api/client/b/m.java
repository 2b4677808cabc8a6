// Stand-in for Google's HTTP/OAuth client under the names of the shrunk copy that the music SDK
// carries (no registry serves these names): makes requests and runs the initializer on each (its
// HttpRequestFactory).
package com.google.api.client.b;

import java.io.IOException;

public class m {
    private final n initializer;

    m(n initializer) {
        this.initializer = initializer;
    }

    public k buildRequest(String method, c url, d content) throws IOException {
        k request = new k(method, url, content);
        if (initializer != null) {
            initializer.initialize(request);
        }
        return request;
    }

    public k buildPostRequest(c url, d content) throws IOException {
        return buildRequest("POST", url, content);
    }
}
