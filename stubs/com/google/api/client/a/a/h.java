// Stand-in for Google's HTTP/OAuth client under the names of the shrunk copy that the music SDK
// carries (no registry serves these names): an OAuth error reply (its TokenErrorResponse).
package com.google.api.client.a.a;

import com.google.api.client.util.o;

public class h extends o {
    private final String error;

    public h(String error) {
        this.error = error;
    }

    public String getError() {
        return error;
    }
}
