// Stand-in for Google's HTTP/OAuth client under the names of the shrunk copy that the music SDK
// carries (no registry serves these names): an HTTP transport (its HttpTransport); see k: nothing is
// sent.
package com.google.api.client.b;

public class s {
    public m createRequestFactory(n initializer) {
        return new m(initializer);
    }
}
