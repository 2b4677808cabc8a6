// Stand-in for Google's HTTP/OAuth client under the names of the shrunk copy that the music SDK
// carries (no registry serves these names): a hook that sets up each new request (its
// HttpRequestInitializer).
package com.google.api.client.b;

import java.io.IOException;

public interface n {
    void initialize(k request) throws IOException;
}
