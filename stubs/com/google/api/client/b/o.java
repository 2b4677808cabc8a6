// Stand-in for Google's HTTP/OAuth client under the names of the shrunk copy that the music SDK
// carries (no registry serves these names): a response (its HttpResponse). No request is sent here
// (see k), so no response is ever made; its members answer "no success" and "no body".
package com.google.api.client.b;

import java.io.IOException;

public class o {
    o() {
    }

    public boolean isSuccessStatusCode() {
        return false;
    }

    public <T> T parseAs(Class<T> dataClass) throws IOException {
        throw new IOException("no response body");
    }
}
