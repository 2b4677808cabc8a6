// Stand-in for Google's HTTP/OAuth client under the names of the shrunk copy that the music SDK
// carries (no registry serves these names): a failed token request (its TokenResponseException);
// with no reply body its details are null.
package com.google.api.client.a.a;

import com.google.api.client.b.o;
import com.google.api.client.c.d;

import java.io.IOException;

public class m extends IOException {
    private final h details;

    public m(String message, h details) {
        super(message);
        this.details = details;
    }

    public static m from(d jsonFactory, o response) {
        return new m("token request failed", null);
    }

    public h getDetails() {
        return details;
    }
}
