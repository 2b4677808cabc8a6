// Stand-in for Google's HTTP/OAuth client under the names of the shrunk copy that the music SDK
// carries (no registry serves these names): a hook run before a request is sent (its
// HttpExecuteInterceptor).
package com.google.api.client.b;

import java.io.IOException;

public interface g {
    void intercept(k request) throws IOException;
}
